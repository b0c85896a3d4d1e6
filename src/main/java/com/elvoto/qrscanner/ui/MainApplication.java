/*
 * Sets up process-wide services when the app starts. attachBaseContext turns on the logger with a
 * fixed tag and gives the base context to preferences, analytics and the ad manager. onCreate then
 * applies a saved language and the stored dark mode, starts the mobile ads SDK and a remote config
 * fetch, and records the version code. The order matters: Android calls attachBaseContext before
 * onCreate, so preferences are already set up when onCreate reads the first-run flag and the
 * stored version code.
 */
package com.elvoto.qrscanner.ui;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

import app.core.AnalyticsHolder;
import app.core.AppLogger;
import app.core.ExceptionsKt;
import app.darkmode.DarkModeManager;
import app.darkmode.DisplaySettings;
import app.ads.support.AdManager;
import app.ads.support.LocaleUtilsKt;
import app.ads.support.Preferences;
import app.ads.support.RemoteConfig;

public final class MainApplication extends MultiDexApplication {
    /**
     * Exceptions thrown while starting the fetch are logged, not rethrown, so startup carries on.
     * The fetch outcome arrives later through RemoteConfigCallback.
     */
    private final void initFirebase() {
        try {
            RemoteConfig.INSTANCE.fetchConfig(RemoteConfigCallback.INSTANCE);
        } catch (Exception e) {
            ExceptionsKt.logException(new IllegalStateException("Failed to initialize FirebaseApp, reported by manual", e));
        }
    }

    private static final void logAdMobInitComplete(InitializationStatus initializationStatus) {
        AppLogger.INSTANCE.debug("MainApplication", "AdMob init complete");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        AppLogger appLogger = AppLogger.INSTANCE;
        appLogger.setTag("QRScanner");
        appLogger.setEnabled(true);
        // With a null context, preferences, analytics and the ad manager are not given a context
        // here, and only an error is logged.
        if (base == null) {
            appLogger.error("MainApplication", "Context is null from attachBaseContext()");
        } else {
            Preferences.INSTANCE.initPrefs(base);
            AnalyticsHolder.INSTANCE.init(base);
            AdManager.INSTANCE.init(base);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A saved language other than "auto" replaces the device's locale before any screen shows.
        String language = LocaleUtilsKt.getSavedLanguage();
        if (!"auto".equals(language)) {
            LocaleUtilsKt.setLocale(LocaleUtilsKt.toLocale(language));
            LocaleUtilsKt.initialize();
        }
        DarkModeManager.INSTANCE.applyStoredMode();
        // The completion listener only logs, so nothing else waits for the SDK here.
        MobileAds.initialize(this, initializationStatus -> logAdMobInitComplete(initializationStatus));
        initFirebase();
        // DisplaySettings is created on every start but used only when an upgrade is detected
        // below.
        DisplaySettings displaySettings = new DisplaySettings();
        // A first run stores 23 directly. A later run calls saveVersionCodes only when the stored
        // code is lower: a stored 20 gives saveVersionCodes(this, 20, 23), while a stored 23 or
        // higher does nothing.
        if (Preferences.INSTANCE.isFirstRun()) {
            Preferences.INSTANCE.setVersionCode(23);
        } else {
            int oldVersionCode = Preferences.INSTANCE.getVersionCode();
            if (23 > oldVersionCode) {
                displaySettings.saveVersionCodes(this, oldVersionCode, 23);
            }
        }
    }
}
