/*
 * Saves the developer "always show ad" flag: each change the switch reports is written straight to
 * the shared Preferences singleton, and the veto decision is left to the interface default.
 */
package com.elvoto.qrscanner.ui.actvityview;

import app.ads.support.Preferences;

import com.elvoto.qrscanner.ui.widget.TextSwitch;

public final class AlwaysShowAdListener implements TextSwitch.OnSwitchStateListener {

    AlwaysShowAdListener() {}

    @Override
    public void onCheckChanged(TextSwitch textSwitch, boolean state) {
        Preferences.INSTANCE.setAlwaysShowAd(state);
    }

    @Override
    public boolean allowCheckChange(TextSwitch textSwitch, boolean state) {
        return TextSwitch.OnSwitchStateListener.OnSwitchStateListenerDefaults.allowCheckChange(this, textSwitch, state);
    }

}
