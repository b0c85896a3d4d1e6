/*
 * Holds typed references to the four children of a card item whose root is a MaterialCardView.
 * There is no inflate method, so callers inflate the layout themselves and hand its root to bind.
 * With a private constructor, bind is the only way to get an instance.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import tw.qrcode.banner.teacapps.barcodescanner.R;

public final class CardItemBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final View iconBackgroundView;

  public final ImageView iconImageView;

  public final TextView titleText;

  public final TextView typeText;

  private CardItemBinding(
      MaterialCardView rootView,
      View iconBackgroundView,
      ImageView iconImageView,
      TextView titleText,
      TextView typeText) {
    this.rootView = rootView;
    this.iconBackgroundView = iconBackgroundView;
    this.iconImageView = iconImageView;
    this.titleText = titleText;
    this.typeText = typeText;
  }

  /**
   * Checks the icon background, icon, title and type in that order and throws on the first one
   * missing, naming its resource. A root that is not a MaterialCardView fails the cast with
   * ClassCastException.
   */
  public static CardItemBinding bind(View rootView) {
    int id;
    View iconBackgroundView;
    ImageView iconImageView;
    TextView titleText;
    TextView typeText;
    missingId: {
      id = R.id.icon_background_view;
      iconBackgroundView = rootView.findViewById(id);
      if (iconBackgroundView == null) break missingId;
      id = R.id.icon_image_view;
      iconImageView = rootView.findViewById(id);
      if (iconImageView == null) break missingId;
      id = R.id.title_text_view;
      titleText = rootView.findViewById(id);
      if (titleText == null) break missingId;
      id = R.id.type_text_view;
      typeText = rootView.findViewById(id);
      if (typeText == null) break missingId;
      return new CardItemBinding((MaterialCardView) rootView, iconBackgroundView, iconImageView, titleText, typeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }
}
