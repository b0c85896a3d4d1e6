/*
 * Shows a scanned email address and offers copy, send-email, add-contact and share actions on it.
 * setScanInfo stores the EmailResult and shows its address; each action reads that stored result
 * when clicked, puts the address into a system intent and launches it through startActivitySafely.
 * Copy is handled in onClick by the base card's copyScanContent, and the other three through
 * CardButton listeners. Before a result is stored the actions carry null, and copy does nothing.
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
import app.ui.binding.EmailCardBinding;
import app.billing.ScanResult;

import tw.qrcode.banner.teacapps.barcodescanner.R;

public final class EmailCardView extends BaseResultCardView implements View.OnClickListener {
    private final EmailCardBinding binding;
    /**
     * Null until setScanInfo gets an EmailResult; input of another type leaves it unchanged.
     */
    private ScanResult.EmailResult emailResult;

    public EmailCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        EmailCardBinding binding = EmailCardBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = binding;
        binding.copyButton.setOnClickListener(this);
        // The handlers receive the card itself, so they read emailResult at click time.
        binding.sendEmailButton.setOnButtonClickListener(view -> sendEmail(context, this, view));
        binding.addContactButton.setOnButtonClickListener(view -> addContact(this, context, view));
        binding.shareButton.setOnButtonClickListener(view -> share(this, context, view));
    }

    private static final void sendEmail(Context context, EmailCardView card, View button) {
        Intent emailIntent = new Intent("android.intent.action.SENDTO");
        emailIntent.setType("text/plain");
        StringBuilder sb = new StringBuilder();
        sb.append("mailto:");
        ScanResult.EmailResult emailResult = card.emailResult;
        sb.append(emailResult != null ? emailResult.getEmail() : null);
        emailIntent.setData(Uri.parse(sb.toString()));
        // The chooser titled with the send_email string lets the user pick among the email apps
        // each time.
        Intent chooser = Intent.createChooser(emailIntent, context.getString(R.string.send_email));
        AppUtilsKt.startActivitySafely$default(context, chooser, null, 2, null);
    }

    private static final void addContact(EmailCardView card, Context context, View button) {
        Intent intent = new Intent("android.intent.action.INSERT");
        // INSERT on the contact directory type opens the new-contact editor with only the email
        // field prefilled.
        intent.setType("vnd.android.cursor.dir/contact");
        ScanResult.EmailResult emailResult = card.emailResult;
        intent.putExtra("email", emailResult != null ? emailResult.getEmail() : null);
        AppUtilsKt.startActivitySafely$default(context, intent, null, 2, null);
    }

    private static final void share(EmailCardView card, Context context, View button) {
        Intent sendIntent = new Intent();
        sendIntent.setAction("android.intent.action.SEND");
        sendIntent.setType("text/plain");
        ScanResult.EmailResult emailResult = card.emailResult;
        // Shares the bare address as plain text, while the copy action passes the whole result to
        // copyScanContent.
        sendIntent.putExtra("android.intent.extra.TEXT", emailResult != null ? emailResult.getEmail() : null);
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
                ScanResult.EmailResult emailResult = this.emailResult;
                if (emailResult != null) {
                    copyScanContent(emailResult);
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
        if (scanInfo instanceof ScanResult.EmailResult) {
            ScanResult.EmailResult scanResult = (ScanResult.EmailResult) scanInfo;
            this.emailResult = scanResult;
            this.binding.scanInfoTextView.setText(scanResult.getEmail());
            return;
        }
        // Logs and returns; the stored result and the text view keep their earlier values.
        AppLogger.INSTANCE.error("EmailCardView", "scanInfo is not ScanInfo.Email");
    }
}
