/*
 * Robolectric tests of each row on MainActivity's Settings page. openSettings clears activities
 * left registered by earlier tests, then starts MainActivity fresh on the Settings page. tap
 * clicks a row, sending switch rows to their inner layout, and idles the looper so dialogs and
 * started intents appear. nextStarted skips the permission-request intents the Scan page queues at
 * launch. Preferences and DebugSettings are set before openSettings wherever a row depends on
 * them, and tests that recreate the activity read the new instance from controller.get().
 */
package com.elvoto.qrscanner.ui.fragment;

import static com.elvoto.qrscanner.ui.FreshApp.liveActivities;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elvoto.qrscanner.ui.activity.DonateActivity;
import com.elvoto.qrscanner.ui.activity.MainActivity;
import com.elvoto.qrscanner.ui.activity.PrivacyPolicyActivity;
import com.elvoto.qrscanner.ui.activity.RedPacketActivity;
import com.elvoto.qrscanner.ui.activity.UpgradeToProActivity;
import com.elvoto.qrscanner.ui.widget.TextSwitch;
import com.elvoto.qrscanner.ui.widget.TextValue;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.elvoto.qrscanner.ui.FreshApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collection;

import app.ads.support.Preferences;
import app.core.ActivityTracker;
import app.core.DebugSettings;
import tw.qrcode.banner.teacapps.barcodescanner.R;

/** Each row of MainActivity's Settings page. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    @Rule
    public final FreshApp freshApp = new FreshApp();

    /**
     * Both fields are replaced on every openSettings; after a recreation, activity still points at
     * the old instance until reassigned from controller.get().
     */
    private MainActivity activity;
    private ActivityController<MainActivity> controller;

    /** MainActivity on its Settings page; a recreated page is controller.get(). */
    private void openSettings() {
        // Activities of earlier tests stay registered, here and with AppCompat (whose night mode
        // change recreates them), though their environment is gone.
        liveActivities().forEach(ActivityTracker.INSTANCE::unregister);
        ((Collection<?>) ReflectionHelpers.getStaticField(AppCompatDelegate.class, "sActivityDelegates")).clear();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.navigation_settings);
        ShadowLooper.idleMainLooper();
    }

    /** Taps a row; a switch row takes the tap on its inner layout. */
    private void tap(int row) {
        View view = activity.findViewById(row);
        (view instanceof TextSwitch ? ((ViewGroup) view).getChildAt(0) : view).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The next activity started, past the permission requests of the Scan page. */
    private Intent nextStarted() {
        Intent intent;
        // Requests queued at launch are skipped, so the first other intent, or null when none is
        // left, is returned.
        do {
            intent = Shadows.shadowOf(activity).getNextStartedActivity();
        } while (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction()));
        return intent;
    }

    private void assertOpens(Class<?> screen) {
        assertEquals(screen.getName(), nextStarted().getComponent().getClassName());
    }

    private boolean switchOn(int row) {
        return ((SwitchCompat) activity.findViewById(row).findViewById(R.id.switch_button)).isChecked();
    }

    @Test
    public void scanSwitchesShowAndStoreTheirValues() {
        // Set before the page opens, because each switch reads its value when the page is built;
        // vibrate and history start on.
        Preferences.INSTANCE.setBeep(false);
        openSettings();
        assertTrue(switchOn(R.id.vibrate_text_switch));
        assertFalse(switchOn(R.id.beep_text_switch));
        assertTrue(switchOn(R.id.history_text_switch));
        tap(R.id.vibrate_text_switch);
        tap(R.id.beep_text_switch);
        tap(R.id.history_text_switch);
        assertFalse(Preferences.INSTANCE.getVibrate());
        assertTrue(Preferences.INSTANCE.getBeep());
        assertFalse(Preferences.INSTANCE.getHistory());
        // Each tap inverts both the stored value and the switch shown.
        assertTrue(switchOn(R.id.beep_text_switch));
    }

    @Test
    public void darkModeRowOffersTheUpgradeToAUserWhoIsNotProOutsideTheChineseRegion() {
        openSettings();
        // For a non-pro user the row's switch stays hidden and a tap opens the unlock dialog.
        assertEquals(View.GONE, activity.findViewById(R.id.dark_mode_switch).getVisibility());
        tap(R.id.dark_mode_text_value);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.dialog_content_unlock_dark_mode_feature),
                ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        dialog.findViewById(R.id.btn_upgrade).performClick();
        ShadowLooper.idleMainLooper();
        Intent upgrade = nextStarted();
        assertEquals(UpgradeToProActivity.class.getName(), upgrade.getComponent().getClassName());
        // Choosing upgrade also dismisses the dialog.
        assertFalse(dialog.isShowing());

        // In the Chinese region the same user gets the list.
        Preferences.INSTANCE.setDebugMode(true);
        DebugSettings.INSTANCE.setFakeRegion("CN");
        openSettings();
        tap(R.id.dark_mode_text_value);
        assertEquals(3, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount());
    }

    /** Picks an option of the dark mode dialog, opened from the row of the page shown. */
    private void pickDarkMode(int option, int checked) {
        // A night-mode change recreates the activity, so the row is looked up on the instance the
        // controller holds now.
        activity = controller.get();
        tap(R.id.dark_mode_text_value);
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(3, list.getCount());
        assertEquals(checked, list.getCheckedItemPosition());
        // Position and id are both the option index; performItemClick fires the dialog's item
        // listener as a real tap would.
        list.performItemClick(list.getChildAt(option), option, option);
        ShadowLooper.idleMainLooper();
    }

    private String darkModeLabel() {
        return ((TextValue) controller.get().findViewById(R.id.dark_mode_text_value)).getValue().getText().toString();
    }

    @Test
    public void darkModeRowLetsAProUserPickAModeThatIsStoredAppliedAndShown() {
        Preferences.INSTANCE.setProUser(true);
        openSettings();
        assertEquals(activity.getString(R.string.cx_off), darkModeLabel());
        // Option 2 is picked while option 1 (Off) is checked, and it is stored as 3. Option 0 is
        // later stored as 2, so the stored value is not the list position.
        pickDarkMode(2, 1);
        assertEquals(3, Preferences.INSTANCE.getDarkMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
        assertEquals(activity.getString(R.string.cx_follow_system), darkModeLabel());
        pickDarkMode(0, 2);
        assertEquals(2, Preferences.INSTANCE.getDarkMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(activity.getString(R.string.cx_on), darkModeLabel());
    }

    @Test
    public void themeRowStoresThePickAndRecreatesTheOpenActivitiesInIt() {
        openSettings();
        tap(R.id.theme_text_image);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView grid = dialog.findViewById(R.id.recycler_view);
        // Six theme tiles, and only the first, the current theme, shows its selected mark.
        assertEquals(6, grid.getChildCount());
        for (int i = 0; i < 6; i++) {
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, grid.getChildAt(i).findViewById(R.id.iv_selected).getVisibility());
        }
        grid.getChildAt(1).performClick();
        // Tile 1 only takes effect after the positive button, which stores "Red" and recreates the
        // open activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Red", Preferences.INSTANCE.getSelectedThemeName());
        assertTrue(activity.isDestroyed());
        Activity recreated = controller.get();
        assertNotSame(activity, recreated);
        TypedValue primary = new TypedValue();
        recreated.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        // The colour the Red theme's colorPrimary must resolve to, which shows the new instance
        // uses the stored theme.
        assertEquals(0xFFD32F2F, primary.data);
    }

    @Test
    public void shareRowStartsAChooserWithTheShareText() {
        openSettings();
        tap(R.id.share_text_value);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT; its text starts with the app name and
        // includes a store listing link.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith(activity.getString(R.string.app_name)));
        assertTrue(text.contains("https://play.google.com/store/apps/details?id="));
    }

    @Test
    public void rateRowShowsTheRateDialog() {
        openSettings();
        tap(R.id.rate_app_text_value);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The title is the rating string formatted with the app name.
        assertEquals(activity.getString(R.string.dialog_title_rate_stars, activity.getString(R.string.app_name)),
                ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void feedbackRowStartsTheMail() {
        openSettings();
        tap(R.id.feedback_text_value);
        Intent mail = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // A mailto URI with the feedback address, and a subject that starts with the app's name.
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("QR Scanner "));
    }

    @Test
    public void privacyRowOpensThePolicy() {
        openSettings();
        tap(R.id.privacy_text_value);
        assertOpens(PrivacyPolicyActivity.class);
    }

    @Test
    public void premiumBannerOpensTheUpgradeScreenOrShowsTheProToast() {
        openSettings();
        tap(R.id.premium_state_view);
        assertOpens(UpgradeToProActivity.class);
        // Turning pro makes the same banner show a toast instead of opening the upgrade screen.
        Preferences.INSTANCE.setProUser(true);
        tap(R.id.premium_state_view);
        assertEquals(activity.getString(R.string.toast_pro_version_tip), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void donateAndRedPacketRowsShowOnlyInTheChineseRegionAndOpenTheirScreens() {
        openSettings();
        assertEquals(View.GONE, activity.findViewById(R.id.money_container).getVisibility());
        Preferences.INSTANCE.setDebugMode(true);
        DebugSettings.INSTANCE.setFakeRegion("CN");
        openSettings();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.money_container).getVisibility());
        // In that region the donate and red-packet rows show and the premium banner is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.premium_state_view).getVisibility());
        tap(R.id.donate_text_value);
        assertOpens(DonateActivity.class);
        tap(R.id.red_packet_text_value);
        assertOpens(RedPacketActivity.class);
    }
}
