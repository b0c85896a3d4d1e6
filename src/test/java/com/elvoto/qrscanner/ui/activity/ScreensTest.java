/*
 * Robolectric tests that launch each secondary screen, drive it with clicks, dialogs and looper
 * idling, and check what it shows and what it writes to Preferences, DebugSettings or the
 * started-intent queue. The FreshApp rule runs around every test. launch builds a screen from an
 * explicit intent and runs it through setup. launchUpgrade goes through the screen's own start
 * helper instead, so the intent carries whatever that helper adds. contentOf returns the root view
 * each screen installs, which the tests cast to the custom view classes; tests that change static
 * state such as the billing price list or the activity tracker restore or clear it themselves.
 */
package com.elvoto.qrscanner.ui.activity;

import static com.elvoto.qrscanner.ui.FreshApp.liveActivities;
import static com.elvoto.qrscanner.ui.FreshApp.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.elvoto.qrscanner.ui.FreshApp;
import com.elvoto.qrscanner.ui.actvityview.DeveloperSettingsView;
import com.elvoto.qrscanner.ui.actvityview.UpgradeToProActivityView;
import com.elvoto.qrscanner.ui.widget.PriceItemView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import app.ads.support.Preferences;
import app.billing.PurchaseResult;
import app.core.ActivityTracker;
import app.core.DebugSettings;
import app.darkmode.ThemeManager;
import app.scan.viewmodel.BillingViewModel;
import tw.qrcode.banner.teacapps.barcodescanner.R;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * JUnit requires rule fields to be public; the rule wraps every test in this class.
     */
    @Rule
    public final FreshApp freshApp = new FreshApp();

    /**
     * An explicit intent naming the screen means getIntent() is non-null in onCreate; setup() runs
     * create, start, post-create, resume and visible before the instance is returned.
     */
    private static <T extends Activity> T launch(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /**
     * The content frame is the parent setContentView fills, so child 0 is the view the activity
     * installed.
     */
    private static View contentOf(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The upgrade screen as UpgradeDialog starts it. */
    private static UpgradeToProActivity launchUpgrade() {
        // Started from the application context, so the intent is queued on the application's
        // shadow rather than an activity's; the next line pops it and the launch reuses it with
        // its extras.
        UpgradeToProActivity.Companion.start(RuntimeEnvironment.getApplication(), "test");
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(UpgradeToProActivity.class, intent).setup().get();
    }

    @Test
    public void privacyPolicyLoadsThePolicyAndHidesTheSpinnerWhenDone() {
        // Robolectric's WebView loads nothing and never calls its client, so the spinner stays up
        // until the test calls onPageFinished itself.
        PrivacyPolicyActivity activity = launch(PrivacyPolicyActivity.class);
        WebView webView = activity.findViewById(R.id.web_view);
        ShadowWebView shadow = Shadows.shadowOf(webView);
        assertEquals("https://docs.example/QRScanner/mobile/privacypolicy.html", shadow.getLastLoadedUrl());
        View spinner = activity.findViewById(R.id.progress_circular);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        // The callback gets the same URL the screen loaded, as a real page load would deliver it.
        shadow.getWebViewClient().onPageFinished(webView, shadow.getLastLoadedUrl());
        assertEquals(View.GONE, spinner.getVisibility());
    }

    @Test
    public void redPacketShowsTitleAndDescription() {
        RedPacketActivity activity = launch(RedPacketActivity.class);
        assertEquals(activity.getString(R.string.cx_get_lucky_money),
                ((TextView) activity.findViewById(R.id.title_text_view)).getText().toString());
        assertEquals(activity.getString(R.string.cx_get_red_packet_description),
                ((TextView) activity.findViewById(R.id.tv_donate_description)).getText().toString());
    }

    @Test
    public void donateButtonStartsThePaymentIntent() {
        // The click must start an intent bound to one target package with a custom URI scheme; the
        // activity shadow records it instead of resolving it.
        DonateActivity activity = launch(DonateActivity.class);
        activity.findViewById(R.id.donate_button).performClick();
        Intent payment = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("com.eg.android.AlipayGphone", payment.getPackage());
        assertEquals("alipayqr", payment.getData().getScheme());
        assertTrue(payment.getDataString().contains("YOUR_ALIPAY_CODE"));
    }

    @Test
    public void chooseLanguageChecksTheSavedOneAndAppliesAPickToTheScreensOpenedNext() {
        Preferences.INSTANCE.setLanguage("en");
        // The language is stored before launch, because the list marks the saved language as
        // checked while it is built.
        ChooseLanguageActivity activity = launch(ChooseLanguageActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // getChildCount counts only rows that are laid out, so this also checks that all four rows
        // fit on the screen.
        assertEquals(4, list.getChildCount());
        for (int i = 0; i < 4; i++) {
            RadioButton radio = list.getChildAt(i).findViewById(R.id.select_radio_button);
            // With "en" saved, only row 1 is checked, so English is the second entry of the list.
            assertEquals(i == 1, radio.isChecked());
        }
        assertEquals("中文 (台灣)", ((TextView) list.getChildAt(3).findViewById(R.id.language_name_text_view)).getText().toString());

        // Tapping row 3 must store its tag, finish this screen and take effect for screens opened
        // afterwards, as the next three assertions check.
        list.getChildAt(3).performClick();
        assertEquals("zh-TW", Preferences.INSTANCE.getLanguage());
        assertTrue(activity.isFinishing());
        // navigationTitles comes from MainActivityTest; the expected titles are in the picked
        // language, not English.
        assertEquals(Arrays.asList("掃描", "歷史記錄", "設定"), MainActivityTest.navigationTitles());
    }

    @Test
    public void developerSwitchesStoreFlagsRegionDialogStoresTextAndUpgradeRowOpens() {
        DeveloperActivity activity = launch(DeveloperActivity.class);
        DeveloperSettingsView view = (DeveloperSettingsView) contentOf(activity);
        // A switch row takes clicks on its first child, not on the row itself.
        view.getDebugTextSwitch().getChildAt(0).performClick();
        view.getAlwaysShowAdTextSwitch().getChildAt(0).performClick();
        assertTrue(Preferences.INSTANCE.getDebugMode());
        assertTrue(Preferences.INSTANCE.getAlwaysShowAd());

        view.getFakeRegion().performClick();
        // The region dialog is shown through posted work, so the looper is idled before
        // ShadowDialog is asked for it.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.fake_region_edit_text)).setText("CN");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idled again so any save posted by the positive button runs before DebugSettings is read.
        ShadowLooper.idleMainLooper();
        assertEquals("CN", DebugSettings.INSTANCE.getFakeRegion());

        view.getUpgradeToPro().performClick();
        assertEquals(UpgradeToProActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void upgradeListsOffersWithTheYearSelectedAndItsPurchaseGoesUnpaid() throws Exception {
        UpgradeToProActivity activity = launchUpgrade();
        UpgradeToProActivityView view = (UpgradeToProActivityView) contentOf(activity);
        RecyclerView list = view.getRecyclerView();
        // Offers load asynchronously; idleUntil keeps idling until all three rows are bound.
        idleUntil(() -> list.getChildCount() == 3);
        // Columns are currency, price, discount, period and original price. The original price is
        // the monthly 2.99 times the period: 12 × 2.99 = 35.88 and 6 × 2.99 = 17.94. The saving
        // follows from it: 23.99 / 35.88 ≈ 0.67 gives 33%, and 14.99 / 17.94 ≈ 0.84 gives 16%. The
        // monthly row has nothing to compare against, so its original price is empty.
        String[][] shown = {{"$", "23.99", "Save 33%", "1 year", "$35.88"}, {"$", "14.99", "Save 16%", "6 months", "$17.94"},
                {"$", "2.99", "No discount", "1 month", ""}};
        for (int i = 0; i < 3; i++) {
            PriceItemView item = (PriceItemView) list.getChildAt(i);
            assertEquals(shown[i][0], item.getCurrencyTextView().getText().toString());
            assertEquals(shown[i][1], item.getPriceTextView().getText().toString());
            assertEquals(shown[i][2], item.getDiscountTextView().getText().toString());
            assertEquals(shown[i][3], item.getPeriodTextView().getText().toString());
            assertEquals(shown[i][4], item.getOriginalPriceTextView().getText().toString());
            // Only the yearly row starts selected and shows the hot tag.
            assertEquals(i == 0, item.isSelected());
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, item.getHotTagTextView().getVisibility());
        }
        assertEquals(View.GONE, view.getLoadingTextView().getVisibility());
        View button = view.getUpgradeButton();
        // The button must sit below the list and inside the root view, so it is not pushed off
        // screen at this size.
        assertTrue(button.getTop() >= list.getBottom() && button.getBottom() <= view.getHeight());

        // A tap on the screen at the button's centre.
        long now = SystemClock.uptimeMillis();
        // Down and up go through the root view at the button's centre, with equal times, so hit
        // testing must route a plain tap to the button rather than to a view covering it.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, button.getLeft() + button.getWidth() / 2f,
                    button.getTop() + button.getHeight() / 2f, 0));
        }
        // ViewModelProvider scoped to the activity returns the instance the screen already uses,
        // so its LiveData shows the purchase the tap started.
        BillingViewModel model = new ViewModelProvider(activity).get(BillingViewModel.class);
        // In this environment the purchase flow ends as UserCancelled; the user must stay non-pro
        // and the offers stay visible.
        idleUntil(() -> model.getSubscriptionData().getValue().getBillResult() == PurchaseResult.UserCancelled);
        assertFalse(Preferences.INSTANCE.getProUser());
        assertEquals(View.VISIBLE, list.getVisibility());

        // An item declared with an id keeps it to itself.
        PriceItemView declared = new PriceItemView(activity,
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.id, "@+id/title_text_view").build());
        // The id given in XML belongs to the item alone; its inner views keep View.NO_ID.
        assertEquals(R.id.title_text_view, declared.getId());
        assertEquals(View.NO_ID, declared.getPeriodTextView().getId());
    }

    @Test
    public void upgradeShowsTheErrorViewWithoutOffers() throws Exception {
        // PRICE_LIST is static and shared by every test in the JVM, so a copy is kept and put back
        // in finally even if an assertion fails.
        LinkedHashMap<String, SkuDetails> prices = new LinkedHashMap<>(BillingClient.PRICE_LIST);
        BillingClient.PRICE_LIST.clear();
        try {
            // With no prices the load fails, so the error view replaces both the list and the
            // button.
            UpgradeToProActivityView view = (UpgradeToProActivityView) contentOf(launchUpgrade());
            idleUntil(() -> view.getErrorTextView().getVisibility() == View.VISIBLE);
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.cx_load_offers_failed),
                    view.getErrorTextView().getText().toString());
            assertEquals(View.GONE, view.getRecyclerView().getVisibility());
            assertEquals(View.GONE, view.getUpgradeButton().getVisibility());
        } finally {
            BillingClient.PRICE_LIST.putAll(prices);
        }
    }

    @Test
    public void themeChangeRecreatesARunningActivityInTheNewTheme() {
        // Activities of earlier tests stay registered in the static tracker, though their
        // environment is gone.
        liveActivities().forEach(ActivityTracker.INSTANCE::unregister);
        RedPacketActivity activity = launch(RedPacketActivity.class);
        ThemeManager.INSTANCE.setTheme(ThemeManager.Theme.Red);
        // The theme change posts the recreation, so the looper must run before the old instance
        // counts as destroyed.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isDestroyed());
        List<Activity> live = liveActivities();
        // The recreated instance is registered last, so it is the final entry of the live list.
        Activity recreated = live.get(live.size() - 1);
        assertNotSame(activity, recreated);
        TypedValue primary = new TypedValue();
        recreated.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        // The expected colour is what the Red theme's colorPrimary must resolve to, which shows
        // that the new instance took the new theme.
        assertEquals(0xFFD32F2F, primary.data);
        assertFalse(live.contains(activity));
    }
}
