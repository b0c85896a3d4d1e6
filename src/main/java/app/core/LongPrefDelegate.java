/*
 * Property delegate that stores one long property under one key in the shared preferences file.
 * Every get reads the key, and every set commits it.
 */
package app.core;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class LongPrefDelegate implements ReadWriteProperty {
    final long defaultValue;
    final String key;

    LongPrefDelegate(String key, long defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public void putValue(Object thisRef, KProperty<?> property, long value) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        SharedPreferences preferences = AppPrefs.getPrefs();
        if (preferences == null) {
            // Reaching this before AppPrefs.init throws.
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
        }
        // commit blocks until the value is written, and its boolean result is discarded.
        preferences.edit().putLong(key, value).commit();
    }

    public Long getValue(Object thisRef, KProperty property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        SharedPreferences preferences = AppPrefs.getPrefs();
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
        }

        // If the key holds a value of another type, SharedPreferences throws ClassCastException.
        return Long.valueOf(preferences.getLong(key, defaultValue));
    }

    @Override
    public void setValue(Object thisRef, KProperty property, Object value) {
        // Any Number is converted: a Double of 3.9 is stored as 3.
        putValue(thisRef, property, ((Number) value).longValue());
    }
}
