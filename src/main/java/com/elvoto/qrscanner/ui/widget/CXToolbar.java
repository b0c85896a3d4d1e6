/*
 * Builds a toolbar widget by inflating a layout into this frame and keeping its inner Toolbar and
 * title TextView for callers to configure. After inflation it gives the frame a 3dp elevation and
 * the bottom-strip outline provider, so the shadow shows only as a line beneath the bar.
 */
package com.elvoto.qrscanner.ui.widget;

import static app.core.AppUtilsKt.dpToPxFloat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tw.qrcode.banner.teacapps.barcodescanner.R;

public final class CXToolbar extends FrameLayout {
    private final TextView titleTextView;
    private final Toolbar toolbar;
    private final View rootView;

    public final TextView getTitleTextView() {
        return this.titleTextView;
    }

    public final Toolbar getToolbar() {
        return this.toolbar;
    }

    public CXToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With this frame as root and attachToRoot true, inflate adds the layout's views as
        // children and returns this frame, so the lookups below search those new children.
        this.rootView = LayoutInflater.from(context).inflate(R.layout.view_toolbar, this, true);
        View toolbarView = this.rootView.findViewById(R.id.inner_toolbar);
        Intrinsics.checkNotNullExpressionValue(toolbarView, "view.findViewById(R.id.inner_toolbar)");
        this.toolbar = (Toolbar) toolbarView;
        View titleView = this.rootView.findViewById(R.id.title_text_view);
        Intrinsics.checkNotNullExpressionValue(titleView, "view.findViewById(R.id.title_text_view)");
        this.titleTextView = (TextView) titleView;
        // Elevation draws its shadow from the view's outline, so this provider is what turns the
        // 3dp elevation below into a line under the bar.
        setOutlineProvider(new BottomBorderOutlineProvider());
        setElevation(dpToPxFloat(3));
    }

    public CXToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    // Default-argument bridge: mask bit 2 drops attrs, mask bit 4 resets defStyleAttr to 0.
    public CXToolbar(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
