/*
 * Gives typed access to the views of the donate screen: a button, an animation view, a toolbar and
 * a description text, all under a LinearLayout root. inflate builds the layout and passes its root
 * to bind. bind finds the four children by ID in a fixed order, then builds the binding or throws
 * naming the first missing ID. Fields are final and set once, so a returned binding has no null
 * views.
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

import com.airbnb.lottie.LottieAnimationView;
import com.elvoto.qrscanner.ui.widget.CXToolbar;
import com.google.android.material.button.MaterialButton;

import tw.qrcode.banner.teacapps.barcodescanner.R;

public final class DonateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton donateButton;

  /**
   * Filled from the ID lottie_donate. The same ID name is looked up as a different view type in
   * RedPacketBinding, which works because each binding searches only the layout it is given.
   */
  @NonNull
  public final LottieAnimationView lottieDonate;

  @NonNull
  public final CXToolbar toolbar;

  @NonNull
  public final TextView tvDonateDescription;

  private DonateBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton donateButton,
      @NonNull LottieAnimationView lottieDonate, @NonNull CXToolbar toolbar,
      @NonNull TextView tvDonateDescription) {
    this.rootView = rootView;
    this.donateButton = donateButton;
    this.lottieDonate = lottieDonate;
    this.toolbar = toolbar;
    this.tvDonateDescription = tvDonateDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DonateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is neither attached nor given parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DonateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_donate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DonateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The order is donate_button, lottie_donate, toolbar, tv_donate_description. Only the first
    // one missing is reported, and later ones are not checked.
    missingId: {
      id = R.id.donate_button;
      MaterialButton donateButton = rootView.findViewById(id);
      if (donateButton == null) {
        break missingId;
      }

      id = R.id.lottie_donate;
      LottieAnimationView lottieDonate = rootView.findViewById(id);
      if (lottieDonate == null) {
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

      // The root is cast to LinearLayout here, so any other root class throws ClassCastException.
      return new DonateBinding((LinearLayout) rootView, donateButton, lottieDonate, toolbar,
          tvDonateDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
