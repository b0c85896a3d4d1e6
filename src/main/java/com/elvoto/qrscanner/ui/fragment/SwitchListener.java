/*
 * Saves the vibrate, beep and history switches on the settings screen. SettingsFragment attaches
 * this one instance to all three, and onCheckChanged tells them apart by view id and writes the
 * new state to the matching Preferences field.
 */
package com.elvoto.qrscanner.ui.fragment;

import com.elvoto.qrscanner.ui.widget.TextSwitch;

import app.ads.support.Preferences;

import tw.qrcode.banner.teacapps.barcodescanner.R;

public final class SwitchListener implements TextSwitch.OnSwitchStateListener {

    SwitchListener() {
    }

    @Override
    public boolean allowCheckChange(TextSwitch textSwitch, boolean checked) {
        // Every change is accepted through the default handling, with no gate.
        return TextSwitch.OnSwitchStateListener.OnSwitchStateListenerDefaults.allowCheckChange(this, textSwitch, checked);
    }

    @Override
    public void onCheckChanged(TextSwitch textSwitch, boolean checked) {
        int id = textSwitch.getId();
        if (id == R.id.beep_text_switch) {
            Preferences.INSTANCE.setBeep(checked);
        } else if (id == R.id.history_text_switch) {
            Preferences.INSTANCE.setHistory(checked);
        } else if (id == R.id.vibrate_text_switch) {
            Preferences.INSTANCE.setVibrate(checked);
        } else {
            // Any other switch given this listener throws, so a new switch needs its own branch
            // here.
            throw new IllegalStateException("Unexpected view id: " + textSwitch);
        }
    }
}
