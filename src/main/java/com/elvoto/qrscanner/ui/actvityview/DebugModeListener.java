/*
 * Saves the developer debug-mode flag: each change the switch reports is written straight to the
 * shared Preferences singleton, and the veto decision is left to the interface default.
 */
package com.elvoto.qrscanner.ui.actvityview;

import app.ads.support.Preferences;

import com.elvoto.qrscanner.ui.widget.TextSwitch;

public final class DebugModeListener implements TextSwitch.OnSwitchStateListener {

    DebugModeListener() {}

    @Override
    public void onCheckChanged(TextSwitch textSwitch, boolean state) {
        Preferences.INSTANCE.setDebugMode(state);
    }

    @Override
    public boolean allowCheckChange(TextSwitch textSwitch, boolean state) {
        return TextSwitch.OnSwitchStateListener.OnSwitchStateListenerDefaults.allowCheckChange(this, textSwitch, state);
    }

}
