/*
 * Shows scanned plain text in a card, with copy, send-by-email and send-by-SMS actions and an
 * expandable detail view. setScanInfo writes the text into both a short text view and a detail
 * view, then after layout shows the view-detail button only when the short view runs to at least
 * five lines. Clicking view-detail animates from the short view into the detail card with a
 * container transform; showScanInfo runs the reverse transform and returns whether it ran. Email
 * and SMS put the text in the message body and leave the recipient empty.
 */
package com.elvoto.qrscanner.ui.widget.card;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.transition.TransitionManager;

import com.google.android.material.transition.MaterialContainerTransform;

import app.core.AppLogger;
import app.core.AppUtilsKt;
import app.ui.binding.TextCardBinding;
import app.billing.ScanResult;

import tw.qrcode.banner.teacapps.barcodescanner.R;

public final class TextCardView extends BaseResultCardView implements View.OnClickListener {
    private final TextCardBinding binding;
    /**
     * Line count of scanInfoTextView at or above which the view-detail button is shown; the
     * constructor sets it to 5.
     */
    private final int lineLimit;
    /**
     * Null until a TextResult arrives; until then copy does nothing and the send actions carry a
     * null body.
     */
    private ScanResult.TextResult textResult;

    public TextCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.lineLimit = 5;
        TextCardBinding binding = TextCardBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = binding;
        binding.copyButton.setOnClickListener(this);
        // Copy and view-detail both go through onClick, which tells them apart by view id.
        binding.viewDetailButton.setOnClickListener(this);
        binding.sendEmailButton.setOnButtonClickListener(view -> sendEmail(context, this, view));
        binding.sendSmsButton.setOnButtonClickListener(view -> sendSms(context, this, view));
    }

    private static final void sendEmail(Context context, TextCardView card, View button) {
        Intent emailIntent = new Intent("android.intent.action.SENDTO");
        emailIntent.setType("text/plain");
        // A bare mailto: with no address leaves the recipient for the user to choose; the text
        // goes in as the EXTRA_TEXT body.
        emailIntent.setData(Uri.parse("mailto:"));
        ScanResult.TextResult textResult = card.textResult;
        emailIntent.putExtra("android.intent.extra.TEXT", textResult != null ? textResult.getText() : null);
        Intent chooser = Intent.createChooser(emailIntent, context.getString(R.string.send_email));
        AppUtilsKt.startActivitySafely$default(context, chooser, null, 2, null);
    }

    private static final void sendSms(Context context, TextCardView card, View button) {
        // An empty number makes the URI sms: alone, so the messaging app opens a new message with
        // no recipient.
        Intent sendIntent = new Intent("android.intent.action.SENDTO", Uri.fromParts("sms", "", null));
        ScanResult.TextResult textResult = card.textResult;
        sendIntent.putExtra("sms_body", textResult != null ? textResult.getText() : null);
        AppUtilsKt.startActivitySafely$default(context, sendIntent, null, 2, null);
    }

    /**
     * Runs only while scanInfoTextView is INVISIBLE and returns true; otherwise nothing changes and
     * it returns false. Repeats the view-detail steps in onClick with the two views swapped.
     */
    public final boolean showScanInfo() {
        boolean shown = false;
        // The reverse runs only from INVISIBLE; the view-detail click hides this view with
        // makeInvisible, not with hide.
        if (this.binding.scanInfoTextView.getVisibility() == View.INVISIBLE) {
            shown = true;
            MaterialContainerTransform transform = new MaterialContainerTransform();
            transform.setStartView(this.binding.detailMaterialCardView);
            transform.setEndView(this.binding.scanInfoTextView);
            transform.addTarget(this.binding.scanInfoTextView);
            transform.setDuration(550L);
            transform.setScrimColor(Color.TRANSPARENT);
            // beginDelayedTransition has to come before the visibility changes so the transition
            // records the start state and animates to the state after the next layout.
            TransitionManager.beginDelayedTransition(this, transform);
            AppUtilsKt.show(this.binding.scanInfoTextView);
            AppUtilsKt.hide(this.binding.detailMaterialCardView);
        }
        return shown;
    }

    @Override
    public void onClick(View view) {
        // A null view, or an id other than the two buttons registered here, throws
        // IllegalArgumentException.
        Integer id = view == null ? null : Integer.valueOf(view.getId());
        if (id != null) {
            if (id.intValue() == R.id.copy_button) {
                ScanResult.TextResult textResult = this.textResult;
                if (textResult != null) {
                    copyScanContent(textResult);
                }
            } else if (id.intValue() == R.id.view_detail_button) {
                // Animates from the short text view into the detail card; addTarget limits the
                // transform to the card, with the same 550 ms and transparent scrim as
                // showScanInfo.
                MaterialContainerTransform transform = new MaterialContainerTransform();
                transform.setStartView(this.binding.scanInfoTextView);
                transform.setEndView(this.binding.detailMaterialCardView);
                transform.addTarget(this.binding.detailMaterialCardView);
                transform.setDuration(550L);
                transform.setScrimColor(Color.TRANSPARENT);
                TransitionManager.beginDelayedTransition(this, transform);
                AppUtilsKt.makeInvisible(this.binding.scanInfoTextView);
                AppUtilsKt.show(this.binding.detailMaterialCardView);
            } else {
                throw new IllegalArgumentException("Unexpected view:" + view + ", you probably should handle it's onclick event");
            }
        } else {
            throw new IllegalArgumentException("Unexpected view:" + view + ", you probably should handle it's onclick event");
        }
    }

    @Override
    public void setScanInfo(ScanResult scanInfo) {
        if (scanInfo instanceof ScanResult.TextResult) {
            ScanResult.TextResult textResult = (ScanResult.TextResult) scanInfo;
            this.textResult = textResult;
            this.binding.detailTextView.setText(textResult.getText());
            this.binding.scanInfoTextView.setText(textResult.getText());
            // Line count is only known after layout
            this.binding.detailTextView.post(() -> updateViewDetailButton(this));
            return;
        }
        // Logs and returns; both text views keep their earlier text.
        AppLogger.INSTANCE.error("TextCardView", "scanInfo is not ScanInfo.Text");
    }

    /**
     * With lineLimit 5, text laid out on 4 lines hides the button, and text on 5 or more lines
     * shows it.
     */
    private static final void updateViewDetailButton(TextCardView card) {
        int lineCount = card.binding.scanInfoTextView.getLineCount();
        Button button = card.binding.viewDetailButton;
        if (lineCount >= card.lineLimit) {
            AppUtilsKt.show(button);
        } else {
            AppUtilsKt.hide(button);
        }
    }
}
