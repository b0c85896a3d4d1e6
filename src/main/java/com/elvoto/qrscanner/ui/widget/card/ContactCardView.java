/*
 * Shows every field of a scanned contact and offers copy, email, call, add-to-contacts and map
 * actions. setScanInfo fills the text views, stores the result for later clicks, and hides the
 * email, map and call buttons when the matching field is null or empty. Each action reads the
 * stored result at click time, builds a system intent and passes it to startActivitySafely. Copy
 * is the only button routed through onClick; the other four use CardButton's
 * setOnButtonClickListener.
 */
package com.elvoto.qrscanner.ui.widget.card;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.CommonDataKinds.Website;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.elvoto.qrscanner.ui.widget.CardButton;

import app.core.AppLogger;
import app.core.AppUtilsKt;
import app.ui.binding.CardViewContactBinding;
import app.billing.ScanResult;

import java.util.ArrayList;

import tw.qrcode.banner.teacapps.barcodescanner.R;

public final class ContactCardView extends BaseResultCardView implements View.OnClickListener {
    private final CardViewContactBinding binding;
    /**
     * Null until a ContactResult arrives; each handler checks for that and puts null into its
     * intent in place of the field.
     */
    private ScanResult.ContactResult contactResult;

    public ContactCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CardViewContactBinding binding = CardViewContactBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = binding;
        binding.copyButton.setOnClickListener(this);
        // Passing the card lets the static handlers read contactResult when clicked, not its value
        // when the listener was set.
        binding.sendEmailButton.setOnButtonClickListener(view -> sendEmail(context, this, view));
        binding.callButton.setOnButtonClickListener(view -> call(this, context, view));
        binding.addToContactsButton.setOnButtonClickListener(view -> addToContacts(context, this, view));
        binding.showOnMapButton.setOnButtonClickListener(view -> showOnMap(this, context, view));
    }

    private static final void sendEmail(Context context, ContactCardView card, View button) {
        // SENDTO with a mailto: URI limits the choice to email apps; the address travels in the
        // URI, not in an extra.
        Intent emailIntent = new Intent("android.intent.action.SENDTO");
        emailIntent.setType("text/plain");
        StringBuilder sb = new StringBuilder();
        sb.append("mailto:");
        ScanResult.ContactResult contactResult = card.contactResult;
        // append writes the text "null" when there is no stored result or no email;
        // setScanInfo hides this button for a missing or empty email.
        sb.append(contactResult != null ? contactResult.getEmail() : null);
        emailIntent.setData(Uri.parse(sb.toString()));
        Intent chooser = Intent.createChooser(emailIntent, context.getString(R.string.send_email));
        AppUtilsKt.startActivitySafely$default(context, chooser, null, 2, null);
    }

    private static final void call(ContactCardView card, Context context, View button) {
        StringBuilder sb = new StringBuilder();
        sb.append("tel:");
        ScanResult.ContactResult contactResult = card.contactResult;
        // For example, a phone of 5551234 gives the URI tel:5551234.
        sb.append(contactResult != null ? contactResult.getPhone() : null);
        String uri = sb.toString();
        // DIAL opens the dialer with the number filled in rather than placing the call, and it
        // needs no call permission.
        Intent intent = new Intent("android.intent.action.DIAL");
        intent.setData(Uri.parse(uri));
        AppUtilsKt.startActivitySafely$default(context, intent, null, 2, null);
    }

    private static final void addToContacts(Context context, ContactCardView card, View button) {
        Intent intent = new Intent("android.intent.action.INSERT");
        // INSERT on the contact directory type opens the system's new-contact editor; the string
        // keys below are the field names that editor reads.
        intent.setType("vnd.android.cursor.dir/contact");
        ScanResult.ContactResult contactResult = card.contactResult;
        intent.putExtra("name", contactResult != null ? contactResult.getName() : null);
        intent.putExtra("job_title", contactResult != null ? contactResult.getJobTitle() : null);
        intent.putExtra("phone", contactResult != null ? contactResult.getPhone() : null);
        intent.putExtra("email", contactResult != null ? contactResult.getEmail() : null);
        intent.putExtra("company", contactResult != null ? contactResult.getOrganization() : null);
        intent.putExtra("postal", contactResult != null ? contactResult.getAddress() : null);
        // The address is saved as a home address.
        intent.putExtra("postal_type", StructuredPostal.TYPE_HOME);
        intent.putExtra("notes", contactResult != null ? contactResult.getNote() : null);
        // Insert has no key for a website, so it goes in as an extra data row through the "data"
        // list: data1 holds the URL and data2 its type.
        ArrayList<ContentValues> data = new ArrayList<>();
        ContentValues contactWebsite = new ContentValues();
        contactWebsite.put("mimetype", "vnd.android.cursor.item/website");
        // With no stored result the URL value is null.
        contactWebsite.put("data1", contactResult != null ? contactResult.getUrl() : null);
        contactWebsite.put("data2", Website.TYPE_HOME);
        data.add(contactWebsite);
        intent.putExtra("data", data);
        AppUtilsKt.startActivitySafely$default(context, intent, null, 2, null);
    }

    private static final void showOnMap(ContactCardView card, Context context, View button) {
        StringBuilder sb = new StringBuilder();
        // Coordinates 0,0 with q= ask the map app to search for the address text rather than show
        // a fixed point; the address is encoded, so '#', '&' or '?' stay part of it.
        sb.append("geo:0,0?q=");
        ScanResult.ContactResult contactResult = card.contactResult;
        // For example, an address of 1 Main St becomes geo:0,0?q=1%20Main%20St.
        sb.append(contactResult != null ? Uri.encode(contactResult.getAddress()) : null);
        Uri gmmIntentUri = Uri.parse(sb.toString());
        Intent mapIntent = new Intent("android.intent.action.VIEW", gmmIntentUri);
        AppUtilsKt.startActivitySafely$default(context, mapIntent, null, 2, null);
    }

    @Override
    public void onClick(View view) {
        // Only the copy button is registered with this listener; a null view or any other id
        // throws IllegalArgumentException.
        Integer id = view == null ? null : Integer.valueOf(view.getId());
        if (id != null) {
            if (id.intValue() == R.id.copy_button) {
                ScanResult.ContactResult contactResult = this.contactResult;
                if (contactResult != null) {
                    copyScanContent(contactResult);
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
        // Each flag is true when its field is null or has length zero; a field of only spaces
        // counts as present and keeps its button shown.
        boolean noEmail;
        boolean noAddress;
        boolean noPhone;
        if (scanInfo instanceof ScanResult.ContactResult) {
            ScanResult.ContactResult contactResult = (ScanResult.ContactResult) scanInfo;
            this.contactResult = contactResult;
            this.binding.nameTextView.setText(contactResult.getName());
            this.binding.contactTitleTextView.setText(contactResult.getJobTitle());
            this.binding.telTextView.setText(contactResult.getPhone());
            this.binding.emailTextView.setText(contactResult.getEmail());
            this.binding.addressTextView.setText(contactResult.getAddress());
            this.binding.organizationTextView.setText(contactResult.getOrganization());
            this.binding.urlTextView.setText(contactResult.getUrl());
            this.binding.noteTextView.setText(contactResult.getNote());
            CharSequence email = contactResult.getEmail();
            if (email == null || email.length() == 0) {
                noEmail = true;
            } else {
                noEmail = false;
            }
            if (noEmail) {
                // Visibility is set in both directions, so a later call with another contact shows
                // again a button that an earlier contact hid.
                AppUtilsKt.hide(this.binding.sendEmailButton);
            } else {
                AppUtilsKt.show(this.binding.sendEmailButton);
            }
            CharSequence address = contactResult.getAddress();
            if (address == null || address.length() == 0) {
                noAddress = true;
            } else {
                noAddress = false;
            }
            if (noAddress) {
                AppUtilsKt.hide(this.binding.showOnMapButton);
            } else {
                AppUtilsKt.show(this.binding.showOnMapButton);
            }
            CharSequence phone = contactResult.getPhone();
            if (phone == null || phone.length() == 0) {
                noPhone = true;
            } else {
                noPhone = false;
            }
            // The call button follows the same rule, keyed on the phone field.
            CardButton callButton = this.binding.callButton;
            if (noPhone) {
                AppUtilsKt.hide(callButton);
                return;
            } else {
                AppUtilsKt.show(callButton);
                return;
            }
        }
        // Logs and returns; the earlier result, its text and the button states stay as they were.
        AppLogger.INSTANCE.error("ContactCardView", "scanInfo is not ScanInfo.Email");
    }
}
