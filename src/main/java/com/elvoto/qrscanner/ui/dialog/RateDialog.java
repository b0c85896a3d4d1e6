/*
 * Implements the app-specific hooks of a rating dialog. Any rating marks the prompt as never to be
 * shown again. A rating of five or more opens the store listing for this package; anything lower
 * opens the feedback screen. Each path logs its own event. Each dismissal raises a stored counter
 * by 3, and each construction records the current time.
 */
package com.elvoto.qrscanner.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;

import app.core.EventLogger;
import app.core.ExceptionsKt;
import app.market.AppStoreLauncher;
import app.ads.support.ActivityLauncher;
import app.ads.support.Preferences;

import tw.qrcode.banner.teacapps.barcodescanner.R;

public final class RateDialog extends RatingDialog {
    public static final Factory factory = new Factory();

    @Override
    protected String getAppName() {
        return getString(R.string.app_name);
    }

    @Override
    protected void saveRating(int rate) {
        // Once the fragment is detached there is no context, so nothing is saved, opened or
        // logged.
        Context context = getContext();
        if (context == null) {
            return;
        }
        Preferences.INSTANCE.setNeverShowRate(true);
        String event;
        if (rate >= 5) {
            // The third argument is true outside the Chinese region and false inside it.
            AppStoreLauncher.openStore(context, context.getPackageName(),
                    !ExceptionsKt.isChineseRegion(context), null, null, null);
            event = "c_submit_rate_five_starts";
        } else {
            ActivityLauncher.sendFeedback(context);
            event = "c_mail_to_us";
        }
        EventLogger.logEvent(event, null);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The counter grows on every dismissal, whatever the outcome; for example, 6 becomes 9.
        incrementCounter();
        super.onDismiss(dialog);
    }

    private void incrementCounter() {
        Preferences.INSTANCE.setShowRateMaxFinishedCount(
                Preferences.INSTANCE.getShowRateMaxFinishedCount() + 3L);
    }

    /**
     * The timestamp is stamped whenever an instance is built, including when Android rebuilds the
     * fragment through this no-argument constructor.
     */
    public RateDialog() {
        Preferences.INSTANCE.setLastShowRateTime(System.currentTimeMillis());
    }

    public final static class Factory {
        private Factory() {
        }

        public RateDialog create() {
            return new RateDialog();
        }
    }
}
