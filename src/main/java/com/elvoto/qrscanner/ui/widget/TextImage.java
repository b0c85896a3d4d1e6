/*
 * Row widget that inflates a layout holding an icon, a title, a description and a shaped image on
 * the right, and hands those views out through getters. The constructor sets no content, so
 * callers fill in the texts and images through the returned views. Each child is taken from the
 * generated binding once and kept in a final field.
 */
package com.elvoto.qrscanner.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import app.ui.binding.TextImageBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TextImage extends FrameLayout {
    private final TextImageBinding binding;
    private final ImageView iconImageView;
    private final TextView titleTextView;
    private final TextView descriptionTextView;
    private final ShapeableImageView rightImageView;

    public TextImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this frame as parent with attach true adds the inflated views as its children,
        // so they appear without a separate addView.
        TextImageBinding binding = TextImageBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context), this, true)");
        this.binding = binding;
        // Each binding view is checked non-null before being kept, so a missing view fails here
        // during construction rather than later in a getter.
        ImageView imageView = binding.iconImage;
        Intrinsics.checkNotNullExpressionValue(imageView, "mViewBinding.iconImageView");
        this.iconImageView = imageView;
        TextView textView = binding.titleText;
        Intrinsics.checkNotNullExpressionValue(textView, "mViewBinding.titleTextView");
        this.titleTextView = textView;
        TextView textView2 = binding.descText;
        Intrinsics.checkNotNullExpressionValue(textView2, "mViewBinding.descTextView");
        this.descriptionTextView = textView2;
        ShapeableImageView shapeableImageView = binding.shapeImage;
        Intrinsics.checkNotNullExpressionValue(shapeableImageView, "mViewBinding.shapeImageView");
        this.rightImageView = shapeableImageView;
    }

    public TextImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    // Default-argument bridge: mask bit 2 drops attrs, mask bit 4 resets defStyleAttr to 0.
    public TextImage(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final TextView getDescription() {
        return this.descriptionTextView;
    }

    public final ImageView getIcon() {
        return this.iconImageView;
    }

    /**
     * The right image is a ShapeableImageView, so callers can change its shape as well as its
     * picture.
     */
    public final ShapeableImageView getRightImageView() {
        return this.rightImageView;
    }

    public final TextView getTitle() {
        return this.titleTextView;
    }
}
