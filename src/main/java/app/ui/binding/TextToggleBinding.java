/*
 * Holds the description, icon, title and SwitchCompat of view_text_toggle_button on a
 * RelativeLayout root. inflate builds the layout and hands it to bind. bind returns only a fully
 * populated binding and otherwise throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import tw.qrcode.banner.teacapps.barcodescanner.R;

public final class TextToggleBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView descText;

  public final ImageView iconImage;

  public final SwitchCompat switchButton;

  public final TextView titleText;

  private TextToggleBinding(
      RelativeLayout rootView,
      TextView descText,
      ImageView iconImage,
      SwitchCompat switchButton,
      TextView titleText) {
    this.rootView = rootView;
    this.descText = descText;
    this.iconImage = iconImage;
    this.switchButton = switchButton;
    this.titleText = titleText;
  }

  /**
   * Requires desc_text_view, icon_image_view, switch_button and title_text_view in that order. A
   * null from any lookup breaks out with id left on that entry, and its resource name goes into
   * the NullPointerException. A root that is not a RelativeLayout throws ClassCastException at the
   * cast.
   */
  public static TextToggleBinding bind(View rootView) {
    int id;
    TextView descText;
    ImageView iconImage;
    SwitchCompat switchButton;
    TextView titleText;
    missingId: {
      id = R.id.desc_text_view;
      descText = rootView.findViewById(id);
      if (descText == null) break missingId;
      id = R.id.icon_image_view;
      iconImage = rootView.findViewById(id);
      if (iconImage == null) break missingId;
      id = R.id.switch_button;
      switchButton = rootView.findViewById(id);
      if (switchButton == null) break missingId;
      id = R.id.title_text_view;
      titleText = rootView.findViewById(id);
      if (titleText == null) break missingId;
      return new TextToggleBinding((RelativeLayout) rootView, descText, iconImage, switchButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static TextToggleBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new root for bind. addView then attaches it when the
    // flag is true, and it throws on a null parent.
    View root = inflater.inflate(R.layout.view_text_toggle_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
