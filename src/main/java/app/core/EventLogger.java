/*
 * Sends named analytics events to Firebase. In debug mode events are dropped before
 * AnalyticsHolder is touched, so AnalyticsHolder.init is required only when debug mode is off.
 */
package app.core;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class EventLogger {
    public static final void logEvent(String event, Bundle bundle) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (DebugSettings.INSTANCE.isDebug()) {
            return;
        }
        if (bundle == null) {
            AnalyticsHolder.INSTANCE.getFirebaseAnalytics().logEvent(event, null);
        } else {
            AnalyticsHolder.INSTANCE.getFirebaseAnalytics().logEvent(event, bundle);
        }
    }

    public static void logEvent$default(String event, Bundle bundle, int mask, Object unused) {
        // Bit 2 of mask means no bundle was given.
        if ((mask & 2) != 0) {
            bundle = null;
        }
        logEvent(event, bundle);
    }
}
