package app.core;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

/**
 * Logging is off until setEnabled(true); while disabled, every call returns before building a tag.
 */
public final class AppLogger {
    private static boolean enabled = false;
    public static final AppLogger INSTANCE = new AppLogger();
    private static String tag = "FanLog";

    private AppLogger() {
    }

    /**
     * With tag "FanLog" and str "Ads", the result is "FanLog[Ads]"; a null or empty str gives the
     * bare tag.
     */
    private final String tagFor(String str) {
        return (str == null || str.length() == 0) ? tag : tag + wrap$default(this, str, null, null, 3, null);
    }

    public final String wrap(String str, String prefix, String suffix) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        Intrinsics.checkNotNullParameter(suffix, "suffix");

        return prefix + str + suffix;
    }

    public final void debug(String str, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (!enabled) {
            return;
        }
        Log.d(tagFor(str), message);
    }

    /**
     * Bit 1 of mask means the tag was omitted and is replaced by null.
     */
    public static void debug$default(AppLogger appLogger, String str, String str2, int mask, Object obj) {
        if ((mask & 1) != 0) {
            str = null;
        }
        appLogger.debug(str, str2);
    }

    public final void error(String str, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (!enabled) {
            return;
        }
        Log.e(tagFor(str), message);
    }

    public final void errorWithThrowable(String str, String message, Throwable throwable) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        if (!enabled) {
            return;
        }
        Log.e(tagFor(str), message, throwable);
    }

    public static void errorWithThrowable$default(AppLogger appLogger, String str, String str2, Throwable th, int mask, Object obj) {
        if ((mask & 1) != 0) {
            str = null;
        }
        appLogger.errorWithThrowable(str, str2, th);
    }

    public final void info(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        debug$default(this, null, message, 1, null);
    }

    public final void setEnabled(boolean value) {
        enabled = value;
    }

    /**
     * Wraps the new value in brackets, e.g. "App" becomes "[App]", and later tags become
     * "[App][Ads]".
     */
    public final void setTag(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        tag = wrap$default(this, value, null, null, 3, null);
    }

    /**
     * Bit 1 defaults the prefix to "[" and bit 2 defaults the suffix to "]"; mask 3 uses both.
     */
    public static String wrap$default(AppLogger appLogger, String str, String str2, String str3, int mask, Object obj) {
        if ((mask & 1) != 0) {
            str2 = "[";
        }
        if ((mask & 2) != 0) {
            str3 = "]";
        }
        return appLogger.wrap(str, str2, str3);
    }
}
