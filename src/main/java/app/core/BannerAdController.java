/*
 * Places an adaptive banner in a container view and removes it again. showBanner decides
 * visibility from a caller predicate and loads one AdView, only into an empty container. The
 * banner is sized from the container width or, failing that, the screen width. clearAds destroys
 * banner views before emptying the container; this is needed before showBanner can load a fresh
 * banner into the same container.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BannerAdController {
    /**
     * Returns null unless the container's context is itself an Activity; showBanner then falls
     * back to the fixed BANNER size.
     */
    private static final AdSize createAdSize(ViewGroup adContainer) {
        Context context = adContainer.getContext();
        if (!(context instanceof Activity)) {
            context = null;
        }
        Activity activity = (Activity) context;
        if (activity == null) {
            return null;
        } else {
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float density = outMetrics.density;
            int containerWidth = adContainer.getWidth();
            // An unmeasured container reports width 0, so the screen width is used instead: 1080
            // px at density 2.625 gives 411 dp after truncation.
            float widthPixels = containerWidth == 0 ? outMetrics.widthPixels : containerWidth;
            float adWidthDp = widthPixels / density;
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (int) adWidthDp);
        }// end of if-else
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final void clearAds(ViewGroup adContainer) {
        Intrinsics.checkNotNullParameter(adContainer, "adContainer");
        int count = adContainer.getChildCount();
        for (int i = 0; i <= count; i++) {
            View view = adContainer.getChildAt(i);
            // Only AdView children are destroyed; all children are removed below.
            if (view instanceof AdView) {
                AppLogger.INSTANCE.debug("AdController", "Destroy ad banner");
                ((AdView) view).destroy();
            }
        }

        adContainer.removeAllViews();
    }

    public static final Companion Companion = new Companion(null);

    public final void showBanner(String adUnitId, ViewGroup adContainer, Function0<Boolean> shouldShowAd) {
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        Intrinsics.checkNotNullParameter(adContainer, "adContainer");
        Intrinsics.checkNotNullParameter(shouldShowAd, "shouldShowAd");
        DebugSettings.INSTANCE.isDebug();

        if (shouldShowAd.invoke().booleanValue()) {
            AppLogger.INSTANCE.debug("AdController", "Show banner ad, adUnitId:" + adUnitId);
            AppUtilsKt.show(adContainer);
            // Any existing child, banner or not, means nothing new is loaded, so repeated calls do
            // not stack banners.
            if (adContainer.getChildCount() == 0) {
                AdView adView = new AdView(adContainer.getContext());
                if (DebugSettings.INSTANCE.isDebug()) {
                    // Debug mode uses the unit id from resources, but the listener below still
                    // receives the caller's id for its logs.
                    adView.setAdUnitId(adContainer.getContext().getString(StringIds.debugAdUnitId));
                } else {
                    adView.setAdUnitId(adUnitId);
                }// end of if-else

                AdSize adSize = createAdSize(adContainer);
                if (adSize == null) {
                    adSize = AdSize.BANNER;
                }// end of if

                adView.setAdSize(adSize);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.setAdListener(new BannerAdListener(adUnitId));
                Intrinsics.checkNotNullExpressionValue(adRequest, "adRequest");

                // Loading starts before the view is attached; an exception thrown here is only
                // logged.
                AppUtilsKt.loadBannerAd(adView, adRequest);
                adContainer.addView(adView);
            } else {
                AppLogger.INSTANCE.debug("AdController", "Ad banner has been added in ad container");
            }// end of if-else
        } else {
            // Hiding leaves any existing banner in place; clearAds is what destroys it.
            AppUtilsKt.hide(adContainer);
        }// end of if-else
    }
}
