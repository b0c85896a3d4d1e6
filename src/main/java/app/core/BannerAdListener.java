/*
 * Reports banner load results to AppLogger and does nothing else. A no-fill failure is logged on
 * its own; any other failure is logged with its code and cause.
 */
package app.core;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAdListener extends AdListener {
    /**
     * The id given to showBanner; in debug mode the AdView actually uses a different one.
     */
    final String adUnitId;

    BannerAdListener(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        int errorCode = loadAdError.getCode();
        String errorCause = null;
        // No fill is logged without a cause.
        boolean isNoFill = errorCode == AdRequest.ERROR_CODE_NO_FILL;
        if (isNoFill) {
            AppLogger.INSTANCE.error("AdController", "onAdFailedToLoad ERROR_CODE_NO_FILL");
        } else {
            // The cause may be absent, in which case the log shows "cause: null".
            AdError adError = loadAdError.getCause();
            if (adError != null) {
                errorCause = adError.getMessage();
            }// end of if
            // Logged at error level, so it appears only once AppLogger is enabled.
            AppLogger.INSTANCE.error("AdController", "onAdFailedToLoad, errorCode: " + errorCode + ", cause: " + errorCause);
        }// end of if-else
    }

    @Override
    public void onAdLoaded() {
        // Code to be executed when an ad finishes loading.
        AppLogger.INSTANCE.debug("AdController", "Succeed to load banner: " + adUnitId);
    }
}
