/*
 * Records the previous and current app version codes in the shared Preferences singleton, the last
 * code first and then the new one.
 */
package app.darkmode;

import android.app.Application;

import app.ads.support.Preferences;

public final class DisplaySettings {
    public final void saveVersionCodes(Application application, int lastVer, int newVer) {
        Preferences preferences = Preferences.INSTANCE;
        preferences.setLastVersionCode(lastVer);
        preferences.setVersionCode(newVer);
    }
}
