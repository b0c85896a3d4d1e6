/*
 * Wraps a FrameLayout root that has no required children, so binding never fails on a missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class FrameBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout frameView;

  private FrameBinding(FrameLayout rootView, FrameLayout frameView) {
    this.rootView = rootView;
    this.frameView = frameView;
  }

  public static FrameBinding bind(View rootView) {
    // A null view throws with the message rootView. Both fields then hold the same FrameLayout.
    Objects.requireNonNull(rootView, "rootView");
    return new FrameBinding((FrameLayout) rootView, (FrameLayout) rootView);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
