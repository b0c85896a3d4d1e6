/*
 * Holds the description, icon, title and value texts of view_text_value on a ConstraintLayout
 * root. The single inflate method builds the layout and delegates to bind, which can also be
 * called on a view inflated elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tw.qrcode.banner.teacapps.barcodescanner.R;

public final class TextValueBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView descText;

  public final ImageView iconImage;

  public final TextView titleText;

  public final TextView valueText;

  private TextValueBinding(
      ConstraintLayout rootView,
      TextView descText,
      ImageView iconImage,
      TextView titleText,
      TextView valueText) {
    this.rootView = rootView;
    this.descText = descText;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  /**
   * Requires the four ids in the order description, icon, title, value. If only value_text_view is
   * absent, three lookups succeed and the exception message ends with value_text_view's resource
   * name. The root must be a ConstraintLayout for the cast to succeed.
   */
  public static TextValueBinding bind(View rootView) {
    int id;
    TextView descText;
    ImageView iconImage;
    TextView titleText;
    TextView valueText;
    missingId: {
      id = R.id.desc_text_view;
      descText = rootView.findViewById(id);
      if (descText == null) break missingId;
      id = R.id.icon_image_view;
      iconImage = rootView.findViewById(id);
      if (iconImage == null) break missingId;
      id = R.id.title_text_view;
      titleText = rootView.findViewById(id);
      if (titleText == null) break missingId;
      id = R.id.value_text_view;
      valueText = rootView.findViewById(id);
      if (valueText == null) break missingId;
      return new TextValueBinding((ConstraintLayout) rootView, descText, iconImage, titleText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static TextValueBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind sees the new root, then attaches by hand. Passing the parent
    // still lets it supply the root's layout params.
    View root = inflater.inflate(R.layout.view_text_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
