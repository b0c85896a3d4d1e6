/*
 * Robolectric tests of ShouldShowAd's decision from Preferences: first use against a one-day
 * limit, the pro flag, and the debug override.
 */
package app.ads.support;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShouldShowAdTest {
    private static final long DAY = 86400000L;

    @Test
    public void adsShowOnlyAfterADayOfUseForAUserWhoIsNotPro() {
        Preferences prefs = Preferences.INSTANCE;
        // No ad shows before any first-use time has been stored.
        assertFalse(ShouldShowAd.INSTANCE.invoke());
        // First use a minute under a day ago still shows none; a minute over a day ago does.
        prefs.setFirstUseTime(System.currentTimeMillis() - DAY + 60000L);
        assertFalse(ShouldShowAd.INSTANCE.invoke());
        prefs.setFirstUseTime(System.currentTimeMillis() - DAY - 60000L);
        assertTrue(ShouldShowAd.INSTANCE.invoke());
        prefs.setProUser(true);
        assertFalse(ShouldShowAd.INSTANCE.invoke());
    }

    @Test
    public void debugModeWithAlwaysShowAdForcesAds() {
        Preferences prefs = Preferences.INSTANCE;
        prefs.setProUser(true);
        prefs.setAlwaysShowAd(true);
        // alwaysShowAd alone does not override the pro flag; it takes effect only once debug mode
        // is on.
        assertFalse(ShouldShowAd.INSTANCE.invoke());
        prefs.setDebugMode(true);
        assertTrue(ShouldShowAd.INSTANCE.invoke());
    }
}
