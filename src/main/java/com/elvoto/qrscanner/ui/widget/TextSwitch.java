/*
 * Settings row with an icon, title, description and a switch, where a tap anywhere on the row
 * flips the checked state. A tap first asks the optional listener whether to allow the change,
 * then setSwitchChecked notifies the listener and updates both the inner switch and the checked
 * field, which together hold the row's state. The row, not the switch, takes the clicks, and only
 * this view's own saved state is dispatched, not its children's.
 */
package com.elvoto.qrscanner.ui.widget;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.ui.binding.TextToggleBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tw.qrcode.banner.teacapps.barcodescanner.R;

public final class TextSwitch extends FrameLayout implements CompoundButton.OnCheckedChangeListener {
    /**
     * Mirrors the inner switch's state; handleClick reads it to pick the new value, and
     * setSwitchChecked is where both are changed.
     */
    private boolean checked;
    private final TextToggleBinding binding;
    private final ImageView iconImageView;
    private OnSwitchStateListener listener;
    private final TextView titleTextView;
    private final TextView descriptionTextView;
    private final SwitchCompat switchButton;

    public TextSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TextToggleBinding binding = TextToggleBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context), this, true)");
        this.binding = binding;
        // The switch is looked up by id instead of through the binding; the view must be a
        // SwitchCompat or the cast fails.
        View switchView = findViewById(R.id.switch_button);
        Intrinsics.checkNotNullExpressionValue(switchView, "findViewById(R.id.switch_button)");
        this.switchButton = (SwitchCompat) switchView;
        ImageView imageView = binding.iconImage;
        Intrinsics.checkNotNullExpressionValue(imageView, "mViewBinding.iconImageView");
        this.iconImageView = imageView;
        TextView textView = binding.titleText;
        Intrinsics.checkNotNullExpressionValue(textView, "mViewBinding.titleTextView");
        this.titleTextView = textView;
        TextView textView2 = binding.descText;
        Intrinsics.checkNotNullExpressionValue(textView2, "mViewBinding.descTextView");
        this.descriptionTextView = textView2;
        // The whole row handles taps; the switch itself only shows the state.
        switchButton.setClickable(false);
        binding.getRoot().setOnClickListener(v -> handleClick(TextSwitch.this, v));
    }

    public TextSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    // Default-argument bridge: mask bit 2 drops attrs, mask bit 4 resets defStyleAttr to 0.
    public TextSwitch(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    // Toggles the switch unless the listener refuses the change.
    private static void handleClick(TextSwitch textSwitch, View view) {
        OnSwitchStateListener onSwitchStateListener = textSwitch.listener;
        // allowCheckChange receives the current state, not the one about to be set: for an
        // unchecked row the listener sees false, and returning false leaves the row unchanged.
        if (onSwitchStateListener != null && !onSwitchStateListener.allowCheckChange(textSwitch, textSwitch.checked)) {
            return;
        }
        textSwitch.setSwitchChecked(!textSwitch.checked);
    }

    // Only this view's own state is restored and saved, not its children's.
    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // The inner views carry the same ids in every row, so restoring children by id could let
        // one row's saved switch state overwrite another's.
        dispatchThawSelfOnly(container);
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        dispatchFreezeSelfOnly(container);
    }

    public final TextView getDescription() {
        return this.descriptionTextView;
    }

    public final ImageView getIcon() {
        return this.iconImageView;
    }

    public final TextView getTitle() {
        return this.titleTextView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        OnSwitchStateListener onSwitchStateListener = this.listener;
        if (onSwitchStateListener != null) {
            onSwitchStateListener.onCheckChanged(this, isChecked);
        }
    }

    /**
     * Passing null removes the listener; taps then toggle without asking and no change is
     * reported.
     */
    public final void setOnCheckedChangeListener(OnSwitchStateListener listener) {
        this.listener = listener;
    }

    public final void setSwitchChecked(boolean checked) {
        // The listener hears only real changes, and it runs before the switch and field are
        // updated, so inside onCheckChanged the checked field still holds the old value.
        if (this.checked != checked) {
            OnSwitchStateListener listener = this.listener;
            if (listener != null) {
                listener.onCheckChanged(this, checked);
            }
        }
        // The switch is set even when the value is unchanged, which brings it back in line with
        // the field.
        this.switchButton.setChecked(checked);
        this.checked = checked;
    }


    public interface OnSwitchStateListener {
        boolean allowCheckChange(TextSwitch textSwitch, boolean checked);

        void onCheckChanged(TextSwitch textSwitch, boolean checked);

        /**
         * Default for allowCheckChange that permits every change; it throws on a null row and
         * returns true otherwise.
         */
        final class OnSwitchStateListenerDefaults {
            public static boolean allowCheckChange(OnSwitchStateListener listener, TextSwitch textSwitch, boolean checked) {
                Intrinsics.checkNotNullParameter(textSwitch, "textSwitch");
                return true;
            }
        }
    }
}
