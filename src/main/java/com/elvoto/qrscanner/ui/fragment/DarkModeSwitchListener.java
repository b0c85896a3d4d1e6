/*
 * Controls the dark mode switch that SettingsFragment shows below Android 10. Before a toggle is
 * accepted, allowCheckChange runs the same two checks SettingsFragment uses for its dark mode row.
 * When both checks fail, it shows the upgrade dialog and rejects the change. An accepted change
 * reaches onCheckChanged, which moves DarkModeManager between night and day mode and logs the
 * matching event.
 */
package com.elvoto.qrscanner.ui.fragment;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.elvoto.qrscanner.ui.dialog.UpgradeDialog;
import com.elvoto.qrscanner.ui.widget.TextSwitch;

import app.core.AppUtilsKt;
import app.core.ExceptionsKt;
import app.core.EventLogger;
import app.darkmode.DarkModeController;
import app.darkmode.DarkModeManager;

import tw.qrcode.banner.teacapps.barcodescanner.R;

public final class DarkModeSwitchListener implements TextSwitch.OnSwitchStateListener {
    /**
     * The checks run against this context, while the dialog is shown through the fragment's
     * activity.
     */
    final Context context;
    final SettingsFragment settingsFragment;

    DarkModeSwitchListener(Context context, SettingsFragment settingsFragment) {
        this.context = context;
        this.settingsFragment = settingsFragment;
    }

    @Override
    public boolean allowCheckChange(TextSwitch textSwitch, boolean z) {
        // If either check passes, the decision goes to the listener's default handling.
        if (new DarkModeController().isDarkModeActive(this.context)
                || ExceptionsKt.isChineseRegion(this.context)) {
            return TextSwitch.OnSwitchStateListener.OnSwitchStateListenerDefaults.allowCheckChange(this, textSwitch, z);
        }
        FragmentActivity activity = this.settingsFragment.getActivity();
        if (activity != null) {
            SettingsFragment settingsFragment2 = this.settingsFragment;
            UpgradeDialog.Factory factory = UpgradeDialog.factory;
            String message = settingsFragment2.getString(R.string.dialog_content_unlock_dark_mode_feature);
            UpgradeDialog upgradeDialog = factory.create(
                    message, "unlock_dark_theme");
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            AppUtilsKt.showDialogFragment(upgradeDialog, supportFragmentManager, "UpgradeToProDialogFragment");
        }
        // The toggle is rejected even when the fragment is detached and no dialog could be shown.
        return false;
    }

    @Override
    public void onCheckChanged(TextSwitch textSwitch, boolean checked) {
        String eventName;
        // Each direction of the switch logs its own event name with no extra parameters.
        if (checked) {
            DarkModeManager.INSTANCE.enableNightMode();
            eventName = "f_dark_mode_enabled";
        } else {
            DarkModeManager.INSTANCE.enableDayMode();
            eventName = "f_dark_mode_disabled";
        }
        EventLogger.logEvent(eventName, null);
    }
}
