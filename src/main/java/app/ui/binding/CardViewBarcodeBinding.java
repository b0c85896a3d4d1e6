/*
 * Gives typed access to the views of the barcode card layout, so callers can reach each child
 * without looking it up again. inflate builds the layout from its resource and passes the root to
 * bind. bind finds each required child by ID in a fixed order, then either builds the binding or
 * throws, naming the first ID it could not find. Every view field is final and is set once in the
 * private constructor, so a binding exists only after all eight children were found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.elvoto.qrscanner.ui.widget.CardButton;
import com.elvoto.qrscanner.ui.widget.CircleBackgroundImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import tw.qrcode.banner.teacapps.barcodescanner.R;

public final class CardViewBarcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final CircleBackgroundImageView circleBackgroundImage;

  @NonNull
  public final MaterialButton copyButton;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TextView scanInfoText;

  @NonNull
  public final CardButton searchButton;

  @NonNull
  public final CardButton shareButton;

  @NonNull
  public final TextView titleText;

  private CardViewBarcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull CircleBackgroundImageView circleBackgroundImage,
      @NonNull MaterialButton copyButton, @NonNull Guideline guideLine,
      @NonNull TextView scanInfoText, @NonNull CardButton searchButton,
      @NonNull CardButton shareButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.circleBackgroundImage = circleBackgroundImage;
    this.copyButton = copyButton;
    this.guideLine = guideLine;
    this.scanInfoText = scanInfoText;
    this.searchButton = searchButton;
    this.shareButton = shareButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so it returns the layout root
    // itself and not the parent. The parent, when given, is still used to work out the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.card_view_barcode, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it directly
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewBarcodeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the single error path
    // below. Leaving the block only through the return means every view was found.
    missingId: {
      id = R.id.card_view;
      MaterialCardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.circle_background_image_view;
      CircleBackgroundImageView circleBackgroundImage = rootView.findViewById(id);
      if (circleBackgroundImage == null) {
        break missingId;
      }

      id = R.id.copy_button;
      MaterialButton copyButton = rootView.findViewById(id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.scan_info_text_view;
      TextView scanInfoText = rootView.findViewById(id);
      if (scanInfoText == null) {
        break missingId;
      }

      id = R.id.search_button;
      CardButton searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      CardButton shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed. A missing child is therefore reported
      // before a wrong root type would be.
      return new CardViewBarcodeBinding((ConstraintLayout) rootView, cardView,
          circleBackgroundImage, copyButton, guideLine, scanInfoText, searchButton, shareButton,
          titleText);
    }
    // Turns the last ID tried, which is the first one missing, into its resource name for the
    // message. For example, a layout without copy_button reports that ID's name instead of its
    // integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
