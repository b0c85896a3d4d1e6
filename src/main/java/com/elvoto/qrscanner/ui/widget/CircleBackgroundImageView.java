/*
 * Image view whose background is the circle shape drawable: the constructor sets it, and the
 * override swaps any resource id passed to setBackgroundResource for that same drawable.
 */
package com.elvoto.qrscanner.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import tw.qrcode.banner.teacapps.barcodescanner.R;

public final class CircleBackgroundImageView extends AppCompatImageView {
    public CircleBackgroundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This call goes through the override below, which ignores its argument and applies the
        // same circle drawable.
        setBackgroundResource(R.drawable.shape_circle_background);
    }

    public CircleBackgroundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    // Default-argument bridge: mask bit 2 drops attrs, mask bit 4 resets defStyleAttr to 0.
    public CircleBackgroundImageView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    // Any requested background is replaced by the circle shape.
    @Override
    public final void setBackgroundResource(int resId) {
        super.setBackgroundResource(R.drawable.shape_circle_background);
    }
}
