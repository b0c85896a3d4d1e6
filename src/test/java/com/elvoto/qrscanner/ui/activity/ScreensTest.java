package com.elvoto.qrscanner.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.ads.support.Preferences;
import app.core.ActivityTracker;
import app.darkmode.ThemeManager;
import kotlin.Unit;
import tw.qrcode.banner.teacapps.barcodescanner.R;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private static <T extends Activity> T launch(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static List<Activity> liveActivities() {
        List<Activity> live = new ArrayList<>();
        ActivityTracker.INSTANCE.forEach(activity -> {
            live.add(activity);
            return Unit.INSTANCE;
        });
        return live;
    }

    @Test
    public void privacyPolicyLoadsThePolicyAndHidesTheSpinnerWhenDone() {
        PrivacyPolicyActivity activity = launch(PrivacyPolicyActivity.class);
        WebView webView = activity.findViewById(R.id.web_view);
        ShadowWebView shadow = Shadows.shadowOf(webView);
        assertEquals("https://docs.example/QRScanner/mobile/privacypolicy.html", shadow.getLastLoadedUrl());
        View spinner = activity.findViewById(R.id.progress_circular);
        assertEquals(View.VISIBLE, spinner.getVisibility());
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
        DonateActivity activity = launch(DonateActivity.class);
        activity.findViewById(R.id.donate_button).performClick();
        Intent payment = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("com.eg.android.AlipayGphone", payment.getPackage());
        assertEquals("alipayqr", payment.getData().getScheme());
        assertTrue(payment.getDataString().contains("YOUR_ALIPAY_CODE"));
    }

    @Test
    public void chooseLanguageChecksTheSavedOneAndAppliesAPick() {
        Preferences.INSTANCE.setLanguage("zh-TW");
        ChooseLanguageActivity activity = launch(ChooseLanguageActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(4, list.getChildCount());
        for (int i = 0; i < 4; i++) {
            RadioButton radio = list.getChildAt(i).findViewById(R.id.select_radio_button);
            assertEquals(i == 3, radio.isChecked());
        }
        assertEquals("English", ((TextView) list.getChildAt(1).findViewById(R.id.language_name_text_view)).getText().toString());

        list.getChildAt(1).performClick();
        assertEquals("en", Preferences.INSTANCE.getLanguage());
        assertEquals(Locale.ENGLISH, Locale.getDefault());
        assertEquals("en", RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void themeChangeRecreatesARunningActivityInTheNewTheme() {
        // Activities of earlier tests stay registered in the static tracker, though their
        // environment is gone.
        liveActivities().forEach(ActivityTracker.INSTANCE::unregister);
        RedPacketActivity activity = launch(RedPacketActivity.class);
        ThemeManager.INSTANCE.setTheme(ThemeManager.Theme.Red);
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isDestroyed());
        List<Activity> live = liveActivities();
        Activity recreated = live.get(live.size() - 1);
        assertNotSame(activity, recreated);
        TypedValue primary = new TypedValue();
        recreated.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        assertEquals(0xFFD32F2F, primary.data);
        assertFalse(live.contains(activity));
    }
}
