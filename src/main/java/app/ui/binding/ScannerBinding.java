/*
 * Binds fragment_sacnner, giving typed access to three PressEffectView controls, a guideline, the
 * ZXingView and a nested FrameBinding for the included frame. Both inflate overloads end in bind.
 * bind finds the included view, wraps it, then continues with the remaining lookups. Callers reach
 * the included FrameLayout through includeBinding, because no other field holds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.elvoto.corelib.view.PressEffectView;

import tw.qrcode.banner.teacapps.barcodescanner.R;

public final class ScannerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final PressEffectView flashPressView;

  public final PressEffectView galleryPressView;

  public final Guideline guideline;

  public final FrameBinding includeBinding;

  public final PressEffectView switchCameraPressView;

  public final ZXingView zxingView;

  private ScannerBinding(
      ConstraintLayout rootView,
      PressEffectView flashPressView,
      PressEffectView galleryPressView,
      Guideline guideline,
      FrameBinding includeBinding,
      PressEffectView switchCameraPressView,
      ZXingView zxingView) {
    this.rootView = rootView;
    this.flashPressView = flashPressView;
    this.galleryPressView = galleryPressView;
    this.guideline = guideline;
    this.includeBinding = includeBinding;
    this.switchCameraPressView = switchCameraPressView;
    this.zxingView = zxingView;
  }

  /**
   * The lookups run flash, gallery, guideline, include, switch camera, then zxing. The first null
   * ends the block with id naming that view. The includeView local holds the untyped view found by
   * id include, and only its FrameBinding wrapper is stored.
   */
  public static ScannerBinding bind(View rootView) {
    int id;
    PressEffectView flashPressView;
    PressEffectView galleryPressView;
    Guideline guideline;
    View includeView;
    PressEffectView switchCameraPressView;
    ZXingView zxingView;
    missingId: {
      id = R.id.flash_press_effect_view;
      flashPressView = rootView.findViewById(id);
      if (flashPressView == null) break missingId;
      id = R.id.gallery_press_effect_view;
      galleryPressView = rootView.findViewById(id);
      if (galleryPressView == null) break missingId;
      id = R.id.guide_line;
      guideline = rootView.findViewById(id);
      if (guideline == null) break missingId;
      id = R.id.include;
      includeView = rootView.findViewById(id);
      if (includeView == null) break missingId;
      // The included view is wrapped by FrameBinding, which casts it to FrameLayout, so the
      // view with id include must be a FrameLayout.
      FrameBinding includeBinding = FrameBinding.bind(includeView);
      // A failure from here on reports switch_camera_press_effect_view or zxing_view, and the
      // FrameBinding already built is dropped.
      id = R.id.switch_camera_press_effect_view;
      switchCameraPressView = rootView.findViewById(id);
      if (switchCameraPressView == null) break missingId;
      id = R.id.zxing_view;
      zxingView = rootView.findViewById(id);
      if (zxingView == null) break missingId;
      return new ScannerBinding((ConstraintLayout) rootView, flashPressView, galleryPressView, guideline, includeBinding, switchCameraPressView, zxingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ScannerBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back unattached, with no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  public static ScannerBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach true would return the parent, so bind would search and cast the wrong
    // view. Attaching by hand below avoids that, and a true flag with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_sacnner, parent, false);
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
