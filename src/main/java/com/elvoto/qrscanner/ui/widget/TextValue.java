/*
 * Inflates a layout holding an icon, a title, a description and a value into this frame and hands
 * those four child views out through getters, so callers fill and style them directly. The binding
 * and the four view references are set once in the constructor and never replaced.
 */
package com.elvoto.qrscanner.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.binding.TextValueBinding;

public final class TextValue extends FrameLayout {
    private final ImageView iconView;
    private final TextView titleView;
    private final TextView descriptionView;
    private final TextView valueView;
    private final TextValueBinding binding;

    /**
     * Layout inflation from XML uses this two-argument form; it passes a default style attribute
     * of 0 to the full constructor.
     */
    public TextValue(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextValue(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the inflated layout becomes a child of this frame at once.
        TextValueBinding binding = TextValueBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = binding;
        this.iconView = binding.iconImage;
        this.titleView = binding.titleText;
        this.descriptionView = binding.descText;
        this.valueView = binding.valueText;
    }

    public final TextView getDescription() {
        return this.descriptionView;
    }

    public final ImageView getIcon() {
        return this.iconView;
    }

    public final TextView getTitle() {
        return this.titleView;
    }

    public final TextView getValue() {
        return this.valueView;
    }
}
