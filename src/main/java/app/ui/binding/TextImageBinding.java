/*
 * Holds the four children of view_text_image on a ConstraintLayout root, with a plain ImageView
 * and a ShapeableImageView bound under separate ids. inflate builds the layout and passes it to
 * bind. bind either returns a complete binding or throws, so no instance exists with a missing
 * field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import tw.qrcode.banner.teacapps.barcodescanner.R;

public final class TextImageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView descText;

  public final ImageView iconImage;

  public final ShapeableImageView shapeImage;

  public final TextView titleText;

  private TextImageBinding(
      ConstraintLayout rootView,
      TextView descText,
      ImageView iconImage,
      ShapeableImageView shapeImage,
      TextView titleText) {
    this.rootView = rootView;
    this.descText = descText;
    this.iconImage = iconImage;
    this.shapeImage = shapeImage;
    this.titleText = titleText;
  }

  /**
   * Looks up description, icon, shape image and title in that order. If description and icon exist
   * but shape_image_view does not, the error names shape_image_view and title is never searched.
   */
  public static TextImageBinding bind(View rootView) {
    int id;
    TextView descText;
    ImageView iconImage;
    ShapeableImageView shapeImage;
    TextView titleText;
    missingId: {
      id = R.id.desc_text_view;
      descText = rootView.findViewById(id);
      if (descText == null) break missingId;
      id = R.id.icon_image_view;
      iconImage = rootView.findViewById(id);
      if (iconImage == null) break missingId;
      id = R.id.shape_image_view;
      shapeImage = rootView.findViewById(id);
      if (shapeImage == null) break missingId;
      id = R.id.title_text_view;
      titleText = rootView.findViewById(id);
      if (titleText == null) break missingId;
      return new TextImageBinding((ConstraintLayout) rootView, descText, iconImage, shapeImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static TextImageBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the view returned here is the new root rather than the parent. addView
    // does the attaching and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.view_text_image, parent, false);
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
