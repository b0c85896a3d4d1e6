/*
 * Inflates a card-style button layout into this frame and fills its icon and label from the
 * CardButton XML attributes, read once during construction. Clicks go to the layout's inner
 * container through setOnButtonClickListener rather than to this frame.
 */
package com.elvoto.qrscanner.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.ui.binding.CardButtonBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tw.qrcode.banner.teacapps.barcodescanner.R;

public final class CardButton extends FrameLayout {
    private final CardButtonBinding binding;

    public CardButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CardButtonBinding binding = CardButtonBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context), this, true)");
        this.binding = binding;
        // The icon and text attributes are both null when absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CardButton);
        Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr\u2026, R.styleable.CardButton)");
        Drawable icon = typedArray.getDrawable(R.styleable.CardButton_icon);
        String text = typedArray.getString(R.styleable.CardButton_text);
        // Recycling must come after both reads, since the TypedArray can't be read once it is
        // returned; the drawable and string already taken stay usable.
        typedArray.recycle();
        // A missing attribute passes null here, which leaves the icon empty and the label blank.
        binding.iconImageView.setImageDrawable(icon);
        binding.buttonText.setText(text);
    }

    public CardButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    // Default-argument bridge: mask bit 2 drops attrs, mask bit 4 resets defStyleAttr to 0.
    public CardButton(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * The listener is set on the binding's container view, so a listener set with
     * setOnClickListener on this frame is a separate one.
     */
    public final void setOnButtonClickListener(View.OnClickListener clickListener) {
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.binding.buttonContainer.setOnClickListener(clickListener);
    }
}
