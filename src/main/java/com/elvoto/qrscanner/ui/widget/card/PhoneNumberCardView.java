/*
 * Shows a scanned phone-number result in a card with copy, dial and add-contact actions.
 * setScanInfo stores the result and puts the number in the text view, and the actions read the
 * stored result at click time, so they use the latest one set. Copy is routed through onClick,
 * while dial and add-contact use lambdas that call static helpers with this card as an argument.
 */
package com.elvoto.qrscanner.ui.widget.card;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import app.core.AppLogger;
import app.core.AppUtilsKt;
import app.billing.ScanResult;
import app.ui.binding.PhoneCardBinding;

import tw.qrcode.banner.teacapps.barcodescanner.R;

public final class PhoneNumberCardView extends BaseResultCardView
        implements View.OnClickListener {

    private final PhoneCardBinding binding;
    /**
     * Stays null until setScanInfo gets a phone result, and the copy action is skipped while it is
     * null.
     */
    private ScanResult.PhoneResult scanPhone;

    public PhoneNumberCardView(Context context) {
        this(context, null);
    }

    public PhoneNumberCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhoneNumberCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        binding = PhoneCardBinding.inflate(LayoutInflater.from(context), this, true);
        binding.copyButton.setOnClickListener(this);
        binding.callButton.setOnButtonClickListener(view -> dialNumber(PhoneNumberCardView.this, context, view));
        binding.addContactButton.setOnButtonClickListener(view -> addContact(PhoneNumberCardView.this, context, view));
    }

    @Override
    public void onClick(View v) {
        // Boxing lets a null view reach the exception. The constructor registers this listener
        // only on copyButton, so any other id signals a wiring mistake.
        Integer id = v != null ? v.getId() : null;
        if (id == null || id.intValue() != R.id.copy_button) {
            throw new IllegalArgumentException("Unexpected view:" + v + ", you probably should handle it's onclick event");
        }
        if (scanPhone != null) {
            copyScanContent(scanPhone);
        }
    }

    @Override
    public void setScanInfo(ScanResult scanInfo) {
        // A result of another type is only logged, and the earlier number and text stay as they
        // were.
        if (scanInfo instanceof ScanResult.PhoneResult) {
            this.scanPhone = (ScanResult.PhoneResult) scanInfo;
            this.binding.scanInfoTextView.setText(((ScanResult.PhoneResult) scanInfo).getPhoneNumber());
        } else {
            AppLogger.INSTANCE.error("PhoneNumberCardView",
                    "scanInfo is not ScanInfo.PhoneNumber");
        }
    }

    private static final void dialNumber(PhoneNumberCardView card, Context context, View button) {
        // Builds a tel URI from the number, so 12345 becomes tel:12345. ACTION_DIAL opens the
        // dialer with the number filled in rather than placing the call.
        String uri = "tel:" + (card.scanPhone != null ? card.scanPhone.getPhoneNumber() : null);
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(uri));
        AppUtilsKt.startActivitySafely$default(context, intent, null, 2, null);
    }

    private static final void addContact(PhoneNumberCardView card, Context context, View button) {
        Intent intent = new Intent(Intent.ACTION_INSERT);
        // The contacts directory type together with the PHONE extra opens a new-contact editor
        // with the phone field prefilled.
        intent.setType("vnd.android.cursor.dir/contact");
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, card.scanPhone != null ?
                card.scanPhone.getPhoneNumber() : null);
        AppUtilsKt.startActivitySafely$default(context, intent, null, 2, null);
    }
}
