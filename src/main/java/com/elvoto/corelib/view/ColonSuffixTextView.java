/*
 * Text view that adds the colon string after any non-empty text it is given.
 */
package com.elvoto.corelib.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import tw.qrcode.banner.teacapps.barcodescanner.R;

/**
 * Field title that shows its text followed by the colon string (R.string.cx_colon).
 */
public class ColonSuffixTextView extends AppCompatTextView {

    public ColonSuffixTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // TextUtils.isEmpty is true for null as well as "", so a blank title passes through
        // unchanged and never shows a lone colon.
        super.setText(TextUtils.isEmpty(text) ? text : text + getResources().getString(R.string.cx_colon), type);
    }
}
