/*
 * Every helper and test builds MainActivity through Robolectric's full setup; MainApplicationTest
 * also uses navigationTitles to see the language applied at start. The first test checks that the
 * bottom navigation and the ViewPager2 follow each other both ways, and that back moves the task
 * to the background instead of finishing. The banner test changes Preferences between launches,
 * since bannerShown reads them from a newly built activity each time.
 */
package com.elvoto.qrscanner.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.elvoto.qrscanner.ui.FreshApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.ads.support.Preferences;
import tw.qrcode.banner.teacapps.barcodescanner.R;

/** MainActivity's pages and the Scan page's banner. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final FreshApp freshApp = new FreshApp();

    /** The bottom navigation's titles on a newly launched MainActivity. */
    public static List<String> navigationTitles() {
        // Builds and sets up its own activity, so the titles reflect the preferences and locale at
        // the moment of the call.
        Menu menu = ((BottomNavigationView) Robolectric.buildActivity(MainActivity.class).setup().get()
                .findViewById(R.id.bottom_navigation_view)).getMenu();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            titles.add(menu.getItem(i).getTitle().toString());
        }
        return titles;
    }

    /** Whether the Scan page of a newly launched MainActivity shows a banner. */
    private static boolean bannerShown() {
        ViewGroup banner = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.include);
        // Shown only when the include container is visible and its first child is an AdView; a
        // visible but empty container counts as not shown.
        return banner.getVisibility() == View.VISIBLE && banner.getChildAt(0) instanceof AdView;
    }

    @Test
    public void pagesAndNavigationStayInStepAndBackSendsTheTaskToTheBackground() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.view_pager2);
        BottomNavigationView navigation = activity.findViewById(R.id.bottom_navigation_view);
        assertEquals(0, pager.getCurrentItem());

        navigation.setSelectedItemId(R.id.navigation_settings);
        // Idling lets work posted by the selection finish before the pager is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(2, pager.getCurrentItem());
        // vibrate_text_switch is found only once the settings page, page 2, has been created.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.vibrate_text_switch).getVisibility());

        // Moving the pager without animation must update the navigation selection the other way
        // round.
        pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.navigation_history, navigation.getSelectedItemId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar).getVisibility());

        activity.getOnBackPressedDispatcher().onBackPressed();
        // Back keeps the activity alive: the task moves to the back and the activity does not
        // finish.
        assertTrue(Shadows.shadowOf(activity).isTaskMovedToBack());
        assertEquals(false, activity.isFinishing());
    }

    @Test
    public void bannerShowsAfterADayOfUseOrInDebugWithAlwaysShowAdAndNeverForAProUser() {
        // With freshly set preferences, no banner is shown.
        assertEquals(false, bannerShown());

        // A first use two days ago passes the one-day rule in the test's name.
        Preferences.INSTANCE.setFirstUseTime(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ViewGroup banner = controller.get().findViewById(R.id.include);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Destroying the activity removes the AdView from the container, leaving it with no
        // children.
        controller.pause().stop().destroy();
        assertEquals(0, banner.getChildCount());

        // Pro status wins over the two-day usage age set above.
        Preferences.INSTANCE.setProUser(true);
        assertEquals(false, bannerShown());

        Preferences.INSTANCE.setProUser(false);
        // Resetting first use to now removes the age reason, so the banner in the last check comes
        // from debug mode together with always-show-ad.
        Preferences.INSTANCE.setFirstUseTime(System.currentTimeMillis());
        Preferences.INSTANCE.setDebugMode(true);
        Preferences.INSTANCE.setAlwaysShowAd(true);
        assertTrue(bannerShown());
    }
}
