/*
 * Property delegate that stores one string property under one key in the shared preferences file.
 * Every get reads the key, and every set commits it. Unlike the other delegates it is generically
 * typed, so set takes a String directly.
 */
package app.core;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class StringPrefDelegate implements ReadWriteProperty<Object, String> {
    final String defaultValue;
    final String key;

    StringPrefDelegate(String key, String defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public String getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        SharedPreferences preferences = AppPrefs.getPrefs();
        if (preferences == null) {
            // Reaching this before AppPrefs.init throws.
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
        }
        String storedValue = preferences.getString(key, defaultValue);

        // A null result becomes an empty string, so callers never receive null.
        return storedValue == null ? "" : storedValue;
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, String value) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        // A null value is rejected, not used to clear the key.
        Intrinsics.checkNotNullParameter(value, "value");
        SharedPreferences preferences = AppPrefs.getPrefs();
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
        }
        // commit runs synchronously, and its result is ignored.
        preferences.edit().putString(key, value).commit();
    }
}
