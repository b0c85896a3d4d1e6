/*
 * Text view that is clickable from creation and shows its pressed state by fading.
 */
package com.elvoto.corelib.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Clickable label that dims while it is pressed.
 */
public class PressEffectView extends AppCompatTextView {

    public PressEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Being clickable lets touches set the pressed state that drawableStateChanged reads.
        setClickable(true);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // This runs on each state change, so the alpha follows press and release: 0.5 while held,
        // 1 otherwise.
        setAlpha(isPressed() ? 0.5f : 1f);
    }
}
