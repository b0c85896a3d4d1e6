/*
 * Drives ScanResultActivity for the kinds of parsed code shown below. open parses a raw code with
 * ScanResultParser, lets ScanResultActivity.Companion.start produce the intent, and builds the
 * activity from that intent. It keeps the activity in the field that the other helpers read. tap
 * clicks a card button and returns the started intent, unwrapping chooser intents, so each test
 * can assert copy, share, mail, call, map, contact and search actions through intents and the
 * clipboard. The rate tests open with the rate flag, wait out the dialog's opening animation and
 * submit star ratings.
 */
package com.elvoto.qrscanner.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import app.ads.support.Preferences;
import app.billing.ScanResult;
import app.darkmode.ScanResultParser;
import tw.qrcode.banner.teacapps.barcodescanner.R;

@RunWith(RobolectricTestRunner.class)
public class ScanResultActivityTest {
    /**
     * Set by open; text, tap, display, clip and the rate tests all act on the last opened
     * activity.
     */
    private ScanResultActivity activity;

    /** Parses the code as a scan does and opens its result screen as Companion.start does. */
    private ScanResultActivity open(String code, BarcodeFormat format, boolean rate) {
        Application app = RuntimeEnvironment.getApplication();
        // The parser gets the fixed id 42 and the library ScanResult wrapping the code and format;
        // what it returns decides which card the activity shows.
        ScanResult result = new ScanResultParser().parse(42L, new cn.bingoogolapple.qrcode.core.ScanResult(code, format));
        ScanResultActivity.Companion.start(app, result, rate);
        // start on an Application context only records the intent, so it is taken back here and
        // used to build the activity.
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        activity = Robolectric.buildActivity(ScanResultActivity.class, intent).setup().get();
        return activity;
    }

    private ScanResultActivity open(String qr) {
        return open(qr, BarcodeFormat.QR_CODE, false);
    }

    /** A text of the card, which follows the toolbar in the screen's root. */
    private String text(int id) {
        // Child 0 of the root is the toolbar, so the card is child 1, and ids are looked up only
        // inside the card.
        View card = activity.getViewBinding().getRoot().getChildAt(1);
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    /** A tap: a CardButton hands it to its inner container when that has the listener. */
    private Intent tap(int id) {
        View button = activity.findViewById(id);
        // Null when the button has no inner container, and then the button itself is clicked.
        View container = button.findViewById(R.id.button_container);
        (container != null && container.hasOnClickListeners() ? container : button).performClick();
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        // Share actions start a chooser, so the intent wrapped in EXTRA_INTENT is returned and
        // callers can check the real action; the result is null when the tap started nothing.
        return started != null && Intent.ACTION_CHOOSER.equals(started.getAction())
                ? started.getParcelableExtra(Intent.EXTRA_INTENT) : started;
    }

    /** The copy text of the shown result. */
    private String display() {
        // Reads the result back from the scan_info extra, so the expected copy and share text is
        // built by the result itself instead of being written out in each test.
        return ((ScanResult) activity.getIntent().getParcelableExtra("scan_info")).toDisplayText(activity);
    }

    private String clip() {
        // Throws NullPointerException if nothing has been copied yet.
        return activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
    }

    private void assertCopies(String expected) {
        tap(R.id.copy_button);
        assertEquals(expected, clip());
        assertEquals(activity.getString(R.string.toast_has_copied_to_clipboard), ShadowToast.getTextOfLatestToast());
    }

    private void assertShares(String expected) {
        Intent share = tap(R.id.share_button);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // share is null when the tap started nothing, and the test then fails with a
        // NullPointerException.
        assertEquals(expected, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static void assertIntent(Intent intent, String action, String data) {
        assertEquals(action, intent.getAction());
        assertEquals(data, intent.getDataString());
    }

    @Test
    public void textCardSendsAndExpandsAndBackCollapsesBeforeFinishing() {
        String lines = "one\ntwo\nthree\nfour\nfive\nsix";
        open(lines);
        assertEquals(lines, text(R.id.scan_info_text_view));
        ShadowLooper.idleMainLooper();
        // For this six-line text, the detail button must be visible once the main looper has been
        // idled.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_detail_button).getVisibility());
        assertCopies(lines);
        Intent mail = tap(R.id.send_email_button);
        // Plain text mails with a bare mailto: and carries the text in EXTRA_TEXT; the SMS intent
        // uses sms: and carries it as sms_body.
        assertIntent(mail, Intent.ACTION_SENDTO, "mailto:");
        assertEquals(lines, mail.getStringExtra(Intent.EXTRA_TEXT));
        Intent sms = tap(R.id.send_sms_button);
        assertIntent(sms, Intent.ACTION_SENDTO, "sms:");
        assertEquals(lines, sms.getStringExtra("sms_body"));

        tap(R.id.view_detail_button);
        View detail = activity.findViewById(R.id.detail_material_card_view);
        assertEquals(View.VISIBLE, detail.getVisibility());
        // Opening the detail card makes the short text INVISIBLE, so it keeps its space, rather
        // than GONE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.scan_info_text_view).getVisibility());
        // The first back only collapses the detail card and restores the text; only the second
        // back finishes the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, detail.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scan_info_text_view).getVisibility());
        assertFalse(activity.isFinishing());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void linkCardOpensAndShares() {
        open("https://example.com/a");
        assertEquals("https://example.com/a", text(R.id.scan_info_text_view));
        assertCopies("https://example.com/a");
        assertIntent(tap(R.id.open_browser_button), Intent.ACTION_VIEW, "https://example.com/a");
        assertShares("https://example.com/a");
    }

    @Test
    public void emailCardMailsAddsContactAndShares() {
        open("mail@example.com");
        assertEquals("mail@example.com", text(R.id.scan_info_text_view));
        assertCopies("mail@example.com");
        assertIntent(tap(R.id.send_email_button), Intent.ACTION_SENDTO, "mailto:mail@example.com");
        Intent contact = tap(R.id.add_contact_button);
        assertEquals(Intent.ACTION_INSERT, contact.getAction());
        assertEquals("mail@example.com", contact.getStringExtra("email"));
        assertShares("mail@example.com");
    }

    @Test
    public void phoneCardDialsAndAddsContact() {
        // The tel: prefix is dropped from the shown, copied and contact values but kept in the
        // dial URI.
        open("tel:5550100");
        assertEquals("5550100", text(R.id.scan_info_text_view));
        assertCopies("5550100");
        assertIntent(tap(R.id.call_button), Intent.ACTION_DIAL, "tel:5550100");
        Intent contact = tap(R.id.add_contact_button);
        assertEquals(Intent.ACTION_INSERT, contact.getAction());
        assertEquals("5550100", contact.getStringExtra("phone"));
    }

    @Test
    public void smsCardSendsAndShares() {
        // smsto:number:body is split at the colons into number and body, and the send intent's URI
        // becomes sms:number.
        open("smsto:5550100:see you");
        assertEquals("5550100", text(R.id.tel_text_view));
        assertEquals("see you", text(R.id.content_text_view));
        assertCopies(display());
        Intent sms = tap(R.id.send_sms_button);
        assertIntent(sms, Intent.ACTION_SENDTO, "sms:5550100");
        assertEquals("see you", sms.getStringExtra("sms_body"));
        assertShares(display());
    }

    @Test
    public void contactCardShowsTheMeCardAndDoesItsActions() {
        // Each MECARD field lands in its own text view, for example TIL in the title and ADR in
        // the address.
        open("MECARD:N:Ann Lee;TIL:Chef;TEL:5550100;EMAIL:ann@example.com;ADR:1 Main St;ORG:Acme;URL:https://acme.example;NOTE:hi;;");
        assertEquals("Ann Lee", text(R.id.name_text_view));
        assertEquals("Chef", text(R.id.contact_title_text_view));
        assertEquals("5550100", text(R.id.tel_text_view));
        assertEquals("ann@example.com", text(R.id.email_text_view));
        assertEquals("1 Main St", text(R.id.address_text_view));
        assertEquals("Acme", text(R.id.organization_text_view));
        assertEquals("https://acme.example", text(R.id.url_text_view));
        assertEquals("hi", text(R.id.note_text_view));
        assertCopies(display());
        assertIntent(tap(R.id.send_email_button), Intent.ACTION_SENDTO, "mailto:ann@example.com");
        assertIntent(tap(R.id.call_button), Intent.ACTION_DIAL, "tel:5550100");
        // The address goes URL-encoded into a geo query, with each space written as %20.
        assertIntent(tap(R.id.show_on_map_button), Intent.ACTION_VIEW, "geo:0,0?q=1%20Main%20St");
        Intent contact = tap(R.id.add_to_contacts_button);
        assertEquals(Intent.ACTION_INSERT, contact.getAction());
        assertEquals("Ann Lee", contact.getStringExtra("name"));
        assertEquals("Chef", contact.getStringExtra("job_title"));
        assertEquals("Acme", contact.getStringExtra("company"));
        assertEquals("1 Main St", contact.getStringExtra("postal"));
        assertEquals("hi", contact.getStringExtra("notes"));
        // The URL travels in a ContentValues data row under data1, not as a named extra.
        ArrayList<ContentValues> data = contact.getParcelableArrayListExtra("data");
        assertEquals("https://acme.example", data.get(0).getAsString("data1"));
    }

    @Test
    public void contactCardHidesTheButtonsOfMissingFields() {
        // With only a name, the email, call and map buttons are GONE.
        open("MECARD:N:Bo;;");
        assertEquals(View.GONE, activity.findViewById(R.id.send_email_button).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.call_button).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.show_on_map_button).getVisibility());
    }

    @Test
    public void wifiCardCopiesThePasswordAndShares() {
        open("WIFI:S:Home;T:WPA;P:secret;");
        assertEquals("Home", text(R.id.network_name_text_view));
        assertEquals("WPA", text(R.id.security_type_text_view));
        assertEquals("secret", text(R.id.password_text_view));
        assertCopies(display());
        // This button copies just the password and shows its own toast, while the copy button
        // copies the full display text.
        tap(R.id.copy_password_button);
        assertEquals("secret", clip());
        assertEquals(activity.getString(R.string.toast_password_copied), ShadowToast.getTextOfLatestToast());
        assertShares(display());
    }

    @Test
    public void barcodeCardSearchesTheWebAndShares() {
        // For a non-QR format such as EAN_13, the card titles itself with the format name and
        // offers a web search.
        open("4006381333931", BarcodeFormat.EAN_13, false);
        assertEquals("EAN_13", text(R.id.title_text_view));
        assertEquals("4006381333931", text(R.id.scan_info_text_view));
        assertCopies(display());
        Intent search = tap(R.id.search_button);
        assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
        assertEquals("4006381333931", search.getStringExtra("query"));
        assertShares(display());
    }

    @Test
    public void aStartWithoutAResultFinishes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanResultActivity.class);
        // Without the scan_info extra there is no result to show, so setup ends with the activity
        // finishing.
        assertTrue(Robolectric.buildActivity(ScanResultActivity.class, intent).setup().get().isFinishing());
    }

    /** The rate dialog shown with the rate flag, after its opening star animation has played. */
    private Dialog rateDialog() {
        open("hello", BarcodeFormat.QR_CODE, true);
        // Advances the main looper's clock by 4 s so the dialog has appeared and its opening
        // animation has ended.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.dialog_title_rate_stars, activity.getString(R.string.app_name)),
                ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        return dialog;
    }

    private static void submit(Dialog dialog, float stars) {
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(stars);
        dialog.findViewById(R.id.btn_primary).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void fiveStarsOpenTheStoreAndMarkTheDialogNeverShown() {
        Dialog dialog = rateDialog();
        submit(dialog, 5f);
        Intent store = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store URI must carry this package's name followed by further query parameters after
        // &.
        assertTrue(store.getDataString().startsWith("market://details?id=" + activity.getPackageName() + "&"));
        assertTrue(Preferences.INSTANCE.getNeverShowRate());
        assertFalse(dialog.isShowing());
        // After a five-star submit, the stored max finished count reads 5.
        assertEquals(5L, Preferences.INSTANCE.getShowRateMaxFinishedCount());
    }

    @Test
    public void noStarsAskForStarsAndFewerStarsStartTheFeedbackMail() {
        Dialog dialog = rateDialog();
        // Zero stars keep the dialog open, show a toast asking for stars, and start nothing.
        submit(dialog, 0f);
        assertEquals(activity.getString(R.string.toast_rate_stars_not_rated), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        submit(dialog, 3f);
        // Three stars start a feedback mail instead of the store and close the dialog.
        assertIntent(Shadows.shadowOf(activity).getNextStartedActivity(), Intent.ACTION_SENDTO, "mailto:feedback@mail.example");
        assertFalse(dialog.isShowing());
    }
}
