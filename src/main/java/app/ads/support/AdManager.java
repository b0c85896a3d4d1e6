/*
 * Sends banner requests to one BannerAdController, which is kept in static state with the context
 * passed to init. init must run first: until then loadBanner and clearAds do nothing, and
 * getAppContext returns null, which ShouldShowAd takes as a reason to hide ads.
 */
package app.ads.support;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.BannerAdController;
import kotlin.jvm.functions.Function0;

@SuppressLint("StaticFieldLeak")
public final class AdManager {

    @Nullable
    private static Context appContext;

    @Nullable
    private static BannerAdController adController;

    private AdManager() {
    }

    public static final AdManager INSTANCE = new AdManager();

    @Nullable
    public static final Context getAppContext() {
        return appContext;
    }

    // Default-argument bridge: bit 4 of the mask falls back to ShouldShowAd.
    public static void loadBanner$default(AdManager manager, String adUnitId, ViewGroup adContainer, Function0 shouldShowAd, int mask, Object unused) {
        // Bit 4 of the mask marks shouldShowAd as omitted, so ShouldShowAd.INSTANCE decides
        // whether the banner may show.
        manager.loadBanner(adUnitId, adContainer, (mask & 4) != 0 ? ShouldShowAd.INSTANCE : shouldShowAd);
    }

    public final void init(@NonNull Context context) {
        // Each call replaces both statics, so a second init drops the earlier controller and keeps
        // the newer context in a static field.
        appContext = context;
        adController = new BannerAdController();
    }

    public final void loadBanner(@NonNull String adUnitId, @NonNull ViewGroup adContainer, @NonNull Function0<Boolean> shouldShowAd) {
        BannerAdController controller = adController;
        if (controller != null) {
            controller.showBanner(adUnitId, adContainer, shouldShowAd);
        }
    }

    public final void clearAds(@NonNull ViewGroup adContainer) {
        BannerAdController controller = adController;
        if (controller != null) {
            controller.clearAds(adContainer);
        }
    }
}
