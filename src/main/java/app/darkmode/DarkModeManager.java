/*
 * Stores the app's night-mode choice as an integer in the shared Preferences and applies it to
 * AppCompatDelegate's process-wide default night mode. Each enable method writes the preference
 * first, then sets the matching AppCompatDelegate mode. applyStoredMode replays whatever value is
 * stored, and the getters map that integer back to a DarkMode, a localized label or a night check.
 */
package app.darkmode;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import app.ads.support.Preferences;

import tw.qrcode.banner.teacapps.barcodescanner.R;

public final class DarkModeManager {
    public static final DarkModeManager INSTANCE = new DarkModeManager();

    private DarkModeManager() {
    }

    public final void applyStoredMode() {
        Preferences preferences = Preferences.INSTANCE;
        int mode = preferences.getDarkMode();
        // A stored value other than 1, 2 or 3 matches no branch, so the delegate is left as it was
        // and nothing is thrown, unlike getCurrentMode.
        if (mode == DarkMode.Day.getValue()) {
            enableDayMode();
        } else if (mode == DarkMode.Night.getValue()) {
            enableNightMode();
        } else if (mode == DarkMode.FollowSystem.getValue()) {
            // This writes back the value already stored, so only the delegate call changes state.
            preferences.setDarkMode(DarkMode.FollowSystem.getValue());
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }

    public final void enableDayMode() {
        Preferences.INSTANCE.setDarkMode(DarkMode.Day.getValue());
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    public final void enableNightMode() {
        Preferences.INSTANCE.setDarkMode(DarkMode.Night.getValue());
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
    }

    public final DarkMode getCurrentMode() {
        Preferences preferences = Preferences.INSTANCE;
        int mode = preferences.getDarkMode();
        if (mode == DarkMode.Day.getValue()) {
            return DarkMode.Day;
        }
        if (mode == DarkMode.Night.getValue()) {
            return DarkMode.Night;
        }
        if (mode == DarkMode.FollowSystem.getValue()) {
            return DarkMode.FollowSystem;
        }
        // Any stored value other than 1, 2 or 3 throws; a stored 0, for example, gives "Unknown
        // dark mode: 0".
        throw new IllegalArgumentException("Unknown dark mode: " + preferences.getDarkMode());
    }

    public final String getModeLabel(Context context) {
        Preferences preferences = Preferences.INSTANCE;
        int mode = preferences.getDarkMode();
        if (mode == DarkMode.Day.getValue()) {
            // Day shows the off label and Night shows the on label.
            return context.getString(R.string.cx_off);
        }
        if (mode == DarkMode.Night.getValue()) {
            return context.getString(R.string.cx_on);
        }
        if (mode == DarkMode.FollowSystem.getValue()) {
            return context.getString(R.string.cx_follow_system);
        }
        throw new IllegalArgumentException("Unknown dark mode: " + preferences.getDarkMode());
    }

    public final boolean isNightMode() {
        // True only for Night; FollowSystem returns false even when the system itself is dark.
        return Preferences.INSTANCE.getDarkMode() == DarkMode.Night.getValue();
    }

    public enum DarkMode {
        /**
         * These integers are what gets persisted, so changing them would remap choices that are
         * already saved.
         */
        Day(1),
        Night(2),
        FollowSystem(3);

        private final int value;

        DarkMode(final int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }
    }
}
