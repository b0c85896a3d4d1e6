/*
 * Checks how DarkModeManager treats a stored dark mode value it does not know.
 */
package app.darkmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.support.Preferences;

@RunWith(RobolectricTestRunner.class)
public class DarkModeManagerTest {
    @Test
    public void unknownStoredModeIsAnErrorToReadButLeftAloneAtStart() {
        // Night mode is switched on first, so the test can see that applyStoredMode leaves it
        // unchanged.
        DarkModeManager.INSTANCE.enableNightMode();
        Preferences.INSTANCE.setDarkMode(7);
        DarkModeManager.INSTANCE.applyStoredMode();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Reading the mode, or its label, throws on the same value that applyStoredMode passes
        // over.
        assertThrows(IllegalArgumentException.class, DarkModeManager.INSTANCE::getCurrentMode);
        assertThrows(IllegalArgumentException.class,
                () -> DarkModeManager.INSTANCE.getModeLabel(RuntimeEnvironment.getApplication()));
    }
}
