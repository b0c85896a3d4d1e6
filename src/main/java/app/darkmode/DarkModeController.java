/*
 * Decides whether dark mode is available from the shared Preferences singleton: when debug mode
 * and force-pro are both set it is always active, otherwise the stored pro-user flag decides, and
 * enabling writes that same flag.
 */
package app.darkmode;

import android.content.Context;

import app.ads.support.Preferences;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DarkModeController {
    public static final Companion Companion = new Companion(null);

    public final boolean isDarkModeActive(Context context) {
        Preferences preferences = Preferences.INSTANCE;
        if (preferences.getDebugMode() && preferences.getForcePro()) {
            return true;
        }
        return preferences.getProUser();
    }

    public final void setDarkModeEnabled(boolean enabled) {
        // Writes the pro-user flag. The next isDarkModeActive call returns this value unless the
        // debug override already forces true.
        Preferences.INSTANCE.setProUser(enabled);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
