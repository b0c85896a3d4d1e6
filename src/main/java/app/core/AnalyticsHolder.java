/*
 * Holds the one Firebase Analytics handle for the app. init must run before any
 * getFirebaseAnalytics call. init reads the debug flag, so AppPrefs.init has to run before it.
 */
package app.core;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class AnalyticsHolder {
    private static FirebaseAnalytics firebaseAnalytics;
    public static final AnalyticsHolder INSTANCE = new AnalyticsHolder();

    private AnalyticsHolder() {
    }

    public final FirebaseAnalytics getFirebaseAnalytics() {
        FirebaseAnalytics analytics = firebaseAnalytics;
        // Before init has run, this throws NullPointerException with the message shown.
        Objects.requireNonNull(analytics, "Call init method first");
        Intrinsics.checkNotNull(analytics);

        return analytics;
    }

    public final void init(Context appContext) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(appContext);
        // Collection is turned off while the debug mode preference is set.
        analytics.setAnalyticsCollectionEnabled(!DebugSettings.INSTANCE.isDebug());
        firebaseAnalytics = analytics;
    }
}
