/*
 * Each test runs against the MainApplication that Robolectric creates from the manifest, whose
 * onCreate has already run before the test body. Tests that need a stored state write it to the
 * core_lib_config preferences and then call onCreate again. They check the version-code
 * bookkeeping, the stored dark mode and language being applied at start, subscription product ids
 * read from remote config defaults, and that events reach the analytics log only outside debug
 * mode.
 */
package com.elvoto.qrscanner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.elvoto.qrscanner.ui.activity.MainActivityTest;

import app.ads.support.Preferences;
import app.ads.support.RemoteConfig;
import app.core.EventLogger;
import app.darkmode.ProductCatalog;

/** What MainApplication sets up when Android creates it from the manifest. */
@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {
    @Rule
    public final FreshApp freshApp = new FreshApp();

    private static MainApplication app() {
        return (MainApplication) RuntimeEnvironment.getApplication();
    }

    private static SharedPreferences prefs() {
        return app().getSharedPreferences("core_lib_config", Context.MODE_PRIVATE);
    }

    @Test
    public void firstRunStoresVersionCode() {
        // On a first run no earlier version is stored, so last_version_code stays at its 0 default
        // while the current code, 23, is recorded.
        assertEquals(23, Preferences.INSTANCE.getVersionCode());
        assertEquals(0, prefs().getInt("last_version_code", 0));
    }

    @Test
    public void restartMigratesOlderVersionAndAppliesStoredDarkMode() {
        // commit writes synchronously, so the second onCreate sees version 21 and dark mode 2 when
        // it reads them.
        prefs().edit().putInt("version_code", 21).putInt("dark_mode", 2).commit();
        app().onCreate();
        assertEquals(23, Preferences.INSTANCE.getVersionCode());
        // The older stored 21 ends up in last_version_code, and version_code becomes 23.
        assertEquals(21, prefs().getInt("last_version_code", 0));
        // The stored dark mode value 2 must come out as MODE_NIGHT_YES.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void startUpAppliesTheSavedLanguage() {
        Preferences.INSTANCE.setLanguage("zh-CN");
        app().onCreate();
        // navigationTitles launches a new MainActivity, so its titles show the zh-CN strings
        // applied by the repeated onCreate.
        assertEquals(Arrays.asList("扫描", "历史", "设置"), MainActivityTest.navigationTitles());
    }

    @Test
    public void productCatalogReadsRemoteConfigDefaultsAndFallsBack() {
        List<String> ids = Arrays.asList("subscription_1y_1", "subscription_6m_1", "subscription_1m_1");
        // Without the debug flag, the default config lists subscription_6m_1 and the catalog holds
        // all three ids.
        assertTrue(RemoteConfig.INSTANCE.getSubscriptionProducts().contains("subscription_6m_1"));
        assertTrue(new ProductCatalog().loadProducts().keySet().containsAll(ids));
        // With the remote config debug flag the "test_" key is read, which has no default: empty.
        prefs().edit().putBoolean("frc_debug_mode", true).commit();
        assertEquals("", RemoteConfig.INSTANCE.getSubscriptionProducts());
        // With an empty product list, the catalog still returns exactly these three ids.
        assertEquals(new ArrayList<>(ids).size(), new ProductCatalog().loadProducts().size());
        assertTrue(new ProductCatalog().loadProducts().keySet().containsAll(ids));
    }

    @Test
    public void eventsReachAnalyticsExceptInDebugMode() {
        Bundle bundle = new Bundle();
        bundle.putString("from", "settings");
        EventLogger.logEvent("c_share", bundle);
        // One FirebaseAnalytics log line per logged event, and that line names the event.
        assertEquals(1, ShadowLog.getLogsForTag("FirebaseAnalytics").size());
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.contains("c_share"));

        Preferences.INSTANCE.setDebugMode(true);
        EventLogger.logEvent("c_donate", null);
        // Still one line: in debug mode c_donate is not logged.
        assertEquals(1, ShadowLog.getLogsForTag("FirebaseAnalytics").size());
    }
}
