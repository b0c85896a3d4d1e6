/*
 * Gate over Android logging. Every message is dropped until setEnabled(true) is called; after
 * that, messages are written under a base tag plus an optional bracketed sub-tag. The switch and
 * the tag are static, so they apply to all callers at once. The $default helpers fill omitted
 * arguments from a bit mask, then call the full method.
 */
package app.core;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class AppLogger {
    /**
     * Off by default, so nothing reaches logcat until setEnabled(true) is called.
     */
    private static boolean enabled = false;
    public static final AppLogger INSTANCE = new AppLogger();
    private static String tag = "FanLog";

    private AppLogger() {
    }

    /**
     * With tag "FanLog" and subTag "Ads", the result is "FanLog[Ads]"; a null or empty subTag gives
     * the bare tag.
     */
    private final String tagFor(String subTag) {
        return (subTag == null || subTag.length() == 0) ? tag : tag + wrap$default(this, subTag, null, null, 3, null);
    }

    public final String wrap(String text, String prefix, String suffix) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        Intrinsics.checkNotNullParameter(suffix, "suffix");

        return prefix + text + suffix;
    }

    public final void debug(String subTag, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (!enabled) {
            return;
        }
        Log.d(tagFor(subTag), message);
    }

    /**
     * Bit 1 of mask means subTag was omitted; it becomes null, which gives the bare tag.
     */
    public static void debug$default(AppLogger appLogger, String subTag, String message, int mask, Object unused) {
        if ((mask & 1) != 0) {
            subTag = null;
        }
        appLogger.debug(subTag, message);
    }

    public final void error(String subTag, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (!enabled) {
            return;
        }
        Log.e(tagFor(subTag), message);
    }

    public final void errorWithThrowable(String subTag, String message, Throwable throwable) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        if (!enabled) {
            return;
        }
        Log.e(tagFor(subTag), message, throwable);
    }

    public static void errorWithThrowable$default(AppLogger appLogger, String subTag, String message, Throwable throwable, int mask, Object unused) {
        if ((mask & 1) != 0) {
            subTag = null;
        }
        appLogger.errorWithThrowable(subTag, message, throwable);
    }

    public final void info(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Passes mask 1, so info always logs at debug level under the bare tag.
        debug$default(this, null, message, 1, null);
    }

    public final void setEnabled(boolean value) {
        enabled = value;
    }

    public final void setTag(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // The value is bracketed as well: setTag("App") stores "[App]", and a later sub-tag "Ads"
        // then gives "[App][Ads]".
        tag = wrap$default(this, value, null, null, 3, null);
    }

    /**
     * Bit 1 of mask supplies the prefix "[" and bit 2 the suffix "]"; with mask 3, "Ads" becomes
     * "[Ads]".
     */
    public static String wrap$default(AppLogger appLogger, String text, String prefix, String suffix, int mask, Object unused) {
        if ((mask & 1) != 0) {
            prefix = "[";
        }
        if ((mask & 2) != 0) {
            suffix = "]";
        }
        return appLogger.wrap(text, prefix, suffix);
    }
}
