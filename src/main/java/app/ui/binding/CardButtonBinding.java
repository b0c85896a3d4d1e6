/*
 * Holds typed references to the card button's container, text and icon, so callers avoid repeated
 * lookups. An instance comes from inflate, which builds view_card_button and passes the root to
 * bind, or from bind on a view inflated elsewhere. The constructor is private, so those are the
 * only ways in. bind fails fast on the first required child it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import tw.qrcode.banner.teacapps.barcodescanner.R;

/**
 * Binding for the card button view; buttonContainer is looked up by R.id.button_container, which
 * view_card_button.xml puts on the root LinearLayout, so it is the same view as getRoot().
 */
public final class CardButtonBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout buttonContainer;

  public final TextView buttonText;

  public final ImageView iconImageView;

  private CardButtonBinding(
      LinearLayout rootView,
      LinearLayout buttonContainer,
      TextView buttonText,
      ImageView iconImageView) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.buttonText = buttonText;
    this.iconImageView = iconImageView;
  }

  /**
   * Looks up the three children in a fixed order. The first null breaks out of the labeled block
   * with id still set to that child's id, so the exception names exactly that view. A root that is
   * not a LinearLayout fails the cast.
   */
  public static CardButtonBinding bind(View rootView) {
    int id;
    LinearLayout buttonContainer;
    TextView buttonText;
    ImageView iconImageView;
    missingId: {
      id = R.id.button_container;
      buttonContainer = rootView.findViewById(id);
      if (buttonContainer == null) break missingId;
      id = R.id.button_text_view;
      buttonText = rootView.findViewById(id);
      if (buttonText == null) break missingId;
      id = R.id.icon_image_view;
      iconImageView = rootView.findViewById(id);
      if (iconImageView == null) break missingId;
      return new CardButtonBinding((LinearLayout) rootView, buttonContainer, buttonText, iconImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CardButtonBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach stays false because inflating with attach true would return the parent instead of the
    // new root. addView attaches it afterwards, and it throws if the flag is true and the parent
    // is null.
    View root = inflater.inflate(R.layout.view_card_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
