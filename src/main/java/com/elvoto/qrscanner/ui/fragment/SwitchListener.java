package com.elvoto.qrscanner.ui.fragment;

import com.elvoto.qrscanner.ui.widget.TextSwitch;

import app.ads.support.Preferences;

import tw.qrcode.banner.teacapps.barcodescanner.R;

/**
 * Saves vibrate, beep and history toggles to Preferences. Each toggle is always allowed.
 */
public final class SwitchListener implements TextSwitch.OnSwitchStateListener {

    SwitchListener() {
    }

    @Override
    public boolean allowCheckChange(TextSwitch textSwitch, boolean z) {
        return TextSwitch.OnSwitchStateListener.OnSwitchStateListenerDefaults.allowCheckChange(this, textSwitch, z);
    }

    @Override
    public void onCheckChanged(TextSwitch textSwitch, boolean z) {
        int id = textSwitch.getId();
        if (id == R.id.beep_text_switch) {
            Preferences.INSTANCE.setBeep(z);
        } else if (id == R.id.history_text_switch) {
            Preferences.INSTANCE.setHistory(z);
        } else if (id == R.id.vibrate_text_switch) {
            Preferences.INSTANCE.setVibrate(z);
        } else {
            throw new IllegalStateException("Unexpected view id: " + textSwitch);
        }
    }
}
