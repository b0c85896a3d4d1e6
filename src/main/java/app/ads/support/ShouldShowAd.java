package app.ads.support;

import android.content.Context;
import android.text.format.DateUtils;

import app.darkmode.DarkModeController;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ShouldShowAd extends Lambda<Boolean> implements Function0<Boolean> {
    public static final ShouldShowAd INSTANCE = new ShouldShowAd();

    ShouldShowAd() {
        super(0);
    }

    // Ads are forced in debug mode when requested, otherwise shown only after one day of use.
    @Override
    public final Boolean invoke() {
        Preferences preferences = Preferences.INSTANCE;
        // Forcing needs both debug mode and alwaysShowAd set; either alone falls through to the
        // normal checks.
        if (preferences.getDebugMode()) {
            if (preferences.getAlwaysShowAd()) {
                return true;
            }
        }
        Context context = AdManager.getAppContext();
        // Ads stay hidden without a context, in dark mode, before a first-use time is stored
        // (default -1), or within one day of first use; exactly one day still hides them.
        if (context == null || new DarkModeController().isDarkModeActive(context) || preferences.getFirstUseTime() <= 0 || System.currentTimeMillis() - preferences.getFirstUseTime() <= DateUtils.DAY_IN_MILLIS) {
            return false;
        }
        return true;
    }
}
