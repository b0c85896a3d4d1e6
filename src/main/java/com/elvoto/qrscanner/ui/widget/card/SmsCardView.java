/*
 * Shows a scanned SMS's phone number and message and offers copy, send-SMS and share actions.
 * setScanInfo stores the SmsResult and fills two text views; the action handlers read that stored
 * result at click time and launch intents through startActivitySafely. Copy goes through onClick
 * to the base card's copyScanContent.
 */
package com.elvoto.qrscanner.ui.widget.card;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import app.core.AppLogger;
import app.core.AppUtilsKt;
import app.ui.binding.SmsCardBinding;
import app.billing.ScanResult;

import tw.qrcode.banner.teacapps.barcodescanner.R;

public final class SmsCardView extends BaseResultCardView implements View.OnClickListener {
    private final SmsCardBinding binding;
    /**
     * Null until setScanInfo receives an SmsResult; the handlers pass null fields into their
     * intents while it is unset.
     */
    private ScanResult.SmsResult smsResult;

    public SmsCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        SmsCardBinding binding = SmsCardBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = binding;
        binding.copyButton.setOnClickListener(this);
        binding.sendSmsButton.setOnButtonClickListener(view -> sendSms(this, context, view));
        binding.shareButton.setOnButtonClickListener(view -> share(this, context, view));
    }

    private static final void sendSms(SmsCardView card, Context context, View button) {
        ScanResult.SmsResult smsResult = card.smsResult;
        // Uri.fromParts builds sms:<number> and encodes the number part itself; with SENDTO this
        // opens a messaging app addressed to that number.
        Intent sendIntent = new Intent("android.intent.action.SENDTO", Uri.fromParts("sms", smsResult == null ? null : smsResult.getPhoneNumber(), null));
        // The message is prefilled through the sms_body extra, which messaging apps read as the
        // draft text.
        sendIntent.putExtra("sms_body", smsResult != null ? smsResult.getText() : null);
        AppUtilsKt.startActivitySafely$default(context, sendIntent, null, 2, null);
    }

    private static final void share(SmsCardView card, Context context, View button) {
        Intent sendIntent = new Intent();
        sendIntent.setAction("android.intent.action.SEND");
        sendIntent.setType("text/plain");
        ScanResult.SmsResult smsResult = card.smsResult;
        // Shares the result's toDisplayText(context), not the bare message, as plain text through
        // a chooser.
        sendIntent.putExtra("android.intent.extra.TEXT", smsResult != null ? smsResult.toDisplayText(context) : null);
        Intent shareIntent = Intent.createChooser(sendIntent, context.getString(R.string.share));
        AppUtilsKt.startActivitySafely$default(context, shareIntent, null, 2, null);
    }

    @Override
    public void onClick(View view) {
        // Only the copy button is registered with this listener; a null view or any other id
        // throws IllegalArgumentException.
        Integer id = view == null ? null : Integer.valueOf(view.getId());
        if (id != null) {
            if (id.intValue() == R.id.copy_button) {
                ScanResult.SmsResult smsResult = this.smsResult;
                if (smsResult != null) {
                    copyScanContent(smsResult);
                    return;
                }
                return;
            }
            throw new IllegalArgumentException("Unexpected view:" + view + ", you probably should handle it's onclick event");
        }
        throw new IllegalArgumentException("Unexpected view:" + view + ", you probably should handle it's onclick event");
    }

    @Override
    public void setScanInfo(ScanResult scanInfo) {
        if (scanInfo instanceof ScanResult.SmsResult) {
            ScanResult.SmsResult smsResult = (ScanResult.SmsResult) scanInfo;
            this.smsResult = smsResult;
            this.binding.telTextView.setText(smsResult.getPhoneNumber());
            this.binding.contentTextView.setText(smsResult.getText());
            return;
        }
        // Logs and returns without changing the stored result or the views.
        AppLogger.INSTANCE.error("SmsCardView", "scanInfo is not ScanInfo.Sms");
    }
}
