package com.elvoto.qrscanner.ui.widget;

import static app.core.AppUtilsKt.dpToPx;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gives a view a 1dp-high outline at its bottom, so elevation casts a shadow only there.
 */
public final class BottomBorderOutlineProvider extends ViewOutlineProvider {
    BottomBorderOutlineProvider() {
    }

    // The outline is a 1dp strip along the bottom edge, so the shadow only shows below the view.
    @Override
    public void getOutline(View view, Outline outline) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(outline, "outline");
        // With a height of 56px and 1dp = 3px the rect runs from top 53 to bottom 56.
        outline.setRect(0, view.getHeight() - dpToPx(1), view.getWidth(), view.getHeight());
    }
}
