/*
 * Tests AppStoreLauncher.openStore. With the store app installed, it starts a market details
 * intent for the package, with the utm referrer URL-encoded and the intent pinned to that store's
 * package. When nothing can open the intent, a toast shows instead.
 */
package app.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import tw.qrcode.banner.teacapps.barcodescanner.R;

@RunWith(RobolectricTestRunner.class)
public class AppStoreLauncherTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void opensTheMarketUrlWithTheEncodedReferrerPinnedToAnInstalledStore() {
        PackageInfo play = new PackageInfo();
        play.packageName = "com.android.vending";
        shadowOf(app.getPackageManager()).installPackage(play);

        AppStoreLauncher.openStore(app, "tw.example", true, "a", "b", "c");
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The referrer utm_source=a&utm_medium=b&utm_campaign=c is encoded, with = as %3D and & as
        // %26, so it stays a single referrer parameter.
        assertEquals("market://details?id=tw.example&referrer=utm_source%3Da%26utm_medium%3Db%26utm_campaign%3Dc",
                intent.getDataString());
        assertEquals("com.android.vending", intent.getPackage());
    }

    @Test
    public void toastsWhenNoStoreCanOpenIt() {
        // checkActivities makes startActivity fail when no activity resolves the intent; no store
        // is installed here.
        shadowOf(app).checkActivities(true);
        // The $default bridge with mask 56 (bits 8, 16 and 32) leaves the three utm arguments at
        // their defaults.
        AppStoreLauncher.openStore$default(app, "tw.example", false, null, null, null, 56, null);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(app.getString(R.string.cx_toast_open_android_market_failed), ShadowToast.getTextOfLatestToast());
    }
}
