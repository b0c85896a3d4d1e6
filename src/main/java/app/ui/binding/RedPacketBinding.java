/*
 * Gives typed access to the red packet screen's image, toolbar and description text under a
 * LinearLayout root. inflate builds the layout and passes its root to bind. bind finds the three
 * children by ID in a fixed order, then builds the binding or throws naming the first ID that
 * returned null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvoto.qrscanner.ui.widget.CXToolbar;
import com.google.android.material.imageview.ShapeableImageView;

import tw.qrcode.banner.teacapps.barcodescanner.R;

public final class RedPacketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the ID lottie_donate and typed as ShapeableImageView. DonateBinding uses the same
   * ID name for another view type, but each binding resolves IDs only within its own inflated
   * layout.
   */
  @NonNull
  public final ShapeableImageView donateImage;

  @NonNull
  public final CXToolbar toolbar;

  @NonNull
  public final TextView tvDonateDescription;

  private RedPacketBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView donateImage, @NonNull CXToolbar toolbar,
      @NonNull TextView tvDonateDescription) {
    this.rootView = rootView;
    this.donateImage = donateImage;
    this.toolbar = toolbar;
    this.tvDonateDescription = tvDonateDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and gets no parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root itself, so bind receives the root and not the parent.
    View root = inflater.inflate(R.layout.activity_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedPacketBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups run lottie_donate, then toolbar, then tv_donate_description, and only the first
    // missing ID is reported.
    missingId: {
      id = R.id.lottie_donate;
      ShapeableImageView donateImage = rootView.findViewById(id);
      if (donateImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CXToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_donate_description;
      TextView tvDonateDescription = rootView.findViewById(id);
      if (tvDonateDescription == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new RedPacketBinding((LinearLayout) rootView, donateImage, toolbar,
          tvDonateDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
