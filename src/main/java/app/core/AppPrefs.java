/*
 * Owns the single SharedPreferences file "core_lib_config" and hands out property delegates that
 * read and write typed keys in it. The delegates look up the preferences on every access, not when
 * they are created. So they can be built before init, but any read or write before init throws
 * UninitializedPropertyAccessException.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;

public final class AppPrefs {
    /**
     * Null until init runs; getPrefs returns it unchanged.
     */
    private static SharedPreferences prefs;
    public static final AppPrefs INSTANCE = new AppPrefs();

    private AppPrefs() {
    }

    /**
     * Each call builds a new delegate; two delegates with the same key read and write one shared
     * stored value.
     */
    public final ReadWriteProperty<Object, Boolean> booleanPref(String key, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return new BooleanPrefDelegate(key, defaultValue);
    }

    public final void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // MODE_PRIVATE limits access to the file to this app.
        SharedPreferences prefs = context.getSharedPreferences("core_lib_config", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(prefs, "context.getSharedPrefere\u2026g\", Context.MODE_PRIVATE)");
        INSTANCE.prefs = prefs;
    }

    public static final SharedPreferences getPrefs() {
        return prefs;
    }

    public final ReadWriteProperty<Object, Integer> intPref(String key, int defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return new IntPrefDelegate(key, defaultValue);
    }

    public final ReadWriteProperty<Object, Long> longPref(String key, long defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return new LongPrefDelegate(key, defaultValue);
    }

    public final ReadWriteProperty<Object, String> stringPref(String key, String defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        return new StringPrefDelegate(key, defaultValue);
    }
}
