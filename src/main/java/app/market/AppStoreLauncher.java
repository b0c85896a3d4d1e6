package app.market;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import app.core.AppUtilsKt;

import tw.qrcode.banner.teacapps.barcodescanner.R;

public final class AppStoreLauncher {
    private static final String buildMarketUrl(
            final StoreType storeType,
            final String packageName,
            final String utmSource,
            final String utmMedium,
            final String utmCampaign) {
        return (storeType == StoreType.GooglePlay ? "https://play.google.com/store/apps/details?id=" : "market://details?id=")
                + packageName
                + "&referrer=utm_source%3D"
                + utmSource
                + "%26utm_medium%3D"
                + utmMedium
                + "%26utm_campaign%3D"
                + utmCampaign;
    }

    public static final boolean isPackageInstalled(final Context context, final String packageName) {
        // The application context's PackageManager is used here, and a package that is not
        // installed shows up as NameNotFoundException, which is mapped to false.
        final Context appContext = context.getApplicationContext();
        final PackageManager packageManager = appContext.getPackageManager();
        if (packageManager != null) {
            try {
                packageManager.getPackageInfo(packageName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
        return false;
    }

    private static final boolean tryLaunch(final Context context, final String marketUrl, final boolean isGooglePlay) {
        final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(marketUrl));
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // The isGooglePlay flag picks the Play Store package; otherwise the alternative market
        // package is used.
        final String storePackage = isGooglePlay ? "com.android.vending" : "com.coolapk.market";

        boolean storeInstalled;
        if (isGooglePlay) {
            storeInstalled = isPackageInstalled(context, "com.android.vending");
        } else {
            storeInstalled = isPackageInstalled(context, "com.coolapk.market");
        }

        if (storeInstalled) {
            // Pinning the package makes only that store handle the URL.
            intent.setPackage(storePackage);

            try {
                context.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                AppUtilsKt.startActivitySafely$default(context, new Intent("android.intent.action.VIEW", Uri.parse(marketUrl)), null, 2, null);

                try {
                    // The retry intent carries no package, so any app that can view the URL may
                    // handle it. It gets the new-task flag under the same rule as the first
                    // intent.
                    Intent retryIntent = new Intent("android.intent.action.VIEW", Uri.parse(marketUrl));
                    if (!(context instanceof Activity)) {
                        retryIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(retryIntent);
                    return true;
                } catch (ActivityNotFoundException retryError) {
                    e.printStackTrace();
                    return false;
                }
            }
        } else {
            // When the store is not installed the intent stays unpinned, and any handler of the
            // URL may open it.
            try {
                context.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    public static void openStore(
            final Context context,
            final String packageName,
            final boolean preferGooglePlay,
            final String utmSource,
            final String utmMedium,
            final String utmCampaign) {
        // The Play web URL is tried only if the market URI attempt returns false. preferGooglePlay
        // picks the target store for both attempts, while StoreType only changes the URL form.
        if (!tryLaunch(context, buildMarketUrl(StoreType.Market, packageName, utmSource, utmMedium, utmCampaign), preferGooglePlay)
                && !tryLaunch(context, buildMarketUrl(StoreType.GooglePlay, packageName, utmSource, utmMedium, utmCampaign), preferGooglePlay)) {
            Toast.makeText(context, context.getString(R.string.cx_toast_open_android_market_failed), Toast.LENGTH_LONG).show();
        }

    }

    public static void openStore$default(final Context context,
                                         final String packageName, boolean preferGooglePlay,
                                         String utmSource, String utmMedium,
                                         String utmCampaign, int mask, Object marker) {
        // Mask bits 8, 16 and 32 mark the fourth, fifth and sixth parameters as omitted, and each
        // omitted UTM value becomes null. A mask of 24, for example, nulls source and medium but
        // keeps the campaign.
        if ((mask & 8) != 0) {
            utmSource = null;
        }

        if ((mask & 16) != 0) {
            utmMedium = null;
        }

        if ((mask & 32) != 0) {
            utmCampaign = null;
        }

        AppStoreLauncher.openStore(context, packageName, preferGooglePlay, utmSource, utmMedium, utmCampaign);
    }
}
