/*
 * Property delegate that stores one int property under one key in the shared preferences file.
 * Every get reads the key, and every set commits it.
 */
package app.core;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class IntPrefDelegate implements ReadWriteProperty {
    final int defaultValue;
    final String key;

    IntPrefDelegate(String key, int defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public void putValue(Object thisRef, KProperty<?> property, int value) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        SharedPreferences preferences = AppPrefs.getPrefs();
        if (preferences == null) {
            // Reaching this before AppPrefs.init throws.
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
        }
        // commit blocks until the value is written, and its boolean result is discarded.
        preferences.edit().putInt(key, value).commit();
    }

    public Integer getValue(Object thisRef, KProperty property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        SharedPreferences preferences = AppPrefs.getPrefs();
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
        }

        // If the key holds a value of another type, SharedPreferences throws ClassCastException.
        return Integer.valueOf(preferences.getInt(key, defaultValue));
    }

    @Override
    public void setValue(Object thisRef, KProperty property, Object value) {
        // Any Number is narrowed: a Long of 5000000000 is stored as 705032704.
        putValue(thisRef, property, ((Number) value).intValue());
    }
}
