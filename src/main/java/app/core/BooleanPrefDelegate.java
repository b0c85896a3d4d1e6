/*
 * Property delegate that maps one boolean property to one key in the shared preferences file.
 * Every get reads the stored value, and every set writes it through.
 */
package app.core;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class BooleanPrefDelegate implements ReadWriteProperty {
    final boolean defaultValue;
    final String key;

    BooleanPrefDelegate(String key, boolean defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * commit writes synchronously on the calling thread, and its success result is ignored.
     */
    public void putValue(Object thisRef, KProperty<?> property, boolean value) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        SharedPreferences preferences = AppPrefs.getPrefs();
        // Reaching this before AppPrefs.init throws UninitializedPropertyAccessException.
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
        }
        preferences.edit().putBoolean(key, value).commit();
    }

    public Boolean getValue(Object thisRef, KProperty property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        SharedPreferences preferences = AppPrefs.getPrefs();
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
        }

        // An absent key yields defaultValue, which is not written back.
        return Boolean.valueOf(preferences.getBoolean(key, defaultValue));
    }

    @Override
    public void setValue(Object thisRef, KProperty property, Object value) {
        // The incoming value is unboxed, so assigning null throws NullPointerException.
        putValue(thisRef, property, (Boolean) value);
    }
}
