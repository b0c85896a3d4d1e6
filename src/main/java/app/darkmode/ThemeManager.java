/*
 * Keeps the app's color theme as an enum constant name in the shared Preferences and maps it to a
 * style resource. getTheme parses the stored name, and getThemeResId turns it into a style id.
 * setTheme saves a new name and then hands ActivityRecreator to ActivityTracker.forEach; saving
 * first means anything reading the preference during recreation sees the new theme.
 */
package app.darkmode;

import app.ads.support.Preferences;

import app.core.ActivityTracker;

import kotlin.NoWhenBranchMatchedException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tw.qrcode.banner.teacapps.barcodescanner.R;

public final class ThemeManager {
    public static final ThemeManager INSTANCE = new ThemeManager();

    private ThemeManager() {}

    /**
     * The default branch is never reached with the six current constants. A constant added to
     * Theme without a case here throws NoWhenBranchMatchedException.
     */
    private final int themeToStyleRes(Theme theme) {
        int resId;
        switch (theme) {
            case Default:
                resId = R.style.Theme_QRScanner_Default;
                break;
            case Red:
                resId = R.style.Theme_QRScanner_Red;
                break;
            case Orange:
                resId = R.style.Theme_QRScanner_Orange;
                break;
            case Green:
                resId = R.style.Theme_QRScanner_Green;
                break;
            case Blue:
                resId = R.style.Theme_QRScanner_Blue;
                break;
            case Yellow:
                resId = R.style.Theme_QRScanner_Yellow;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return resId;
    }

    public final void setTheme(Theme theme) {
        setTheme(theme, false);
    }

    public final Theme getTheme() {
        // valueOf throws IllegalArgumentException if the stored name matches no constant, such as
        // after a constant is renamed.
        return Theme.valueOf(Preferences.INSTANCE.getSelectedThemeName());
    }

    public final int getThemeResId() {
        return themeToStyleRes(getTheme());
    }

    public final List<Theme> getThemes() {
        // Returns a fresh modifiable list in declaration order, so callers may change it without
        // affecting later calls.
        return new ArrayList<>(Arrays.asList(Theme.values()));
    }

    public final void setTheme(Theme theme, boolean force) {
        Preferences preferences = Preferences.INSTANCE;
        // Skips both the write and the recreation when the theme is unchanged, unless force is
        // true; the one-argument setTheme passes false.
        if (Theme.valueOf(preferences.getSelectedThemeName()) != theme || force) {
            preferences.setSelectedThemeName(theme.name());
            ActivityTracker.INSTANCE.forEach(ActivityRecreator.INSTANCE);
        }
    }

    /**
     * Constant names are saved as preference values, so renaming one makes previously saved
     * selections fail in getTheme.
     */
    public enum Theme {
        Default,
        Red,
        Orange,
        Green,
        Blue,
        Yellow
    }
}
