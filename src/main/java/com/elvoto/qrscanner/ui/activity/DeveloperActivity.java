/*
 * Builds the developer settings view in code, wires its toolbar through the shared toolbar helper
 * and makes that view the activity's whole content.
 */
package com.elvoto.qrscanner.ui.activity;

import android.os.Bundle;

import com.elvoto.qrscanner.ui.actvityview.DeveloperSettingsView;

/**
 * Shows the developer settings view under its toolbar.
 */
public final class DeveloperActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is created with no attribute set and a default style of 0.
        DeveloperSettingsView developerSettingsView = new DeveloperSettingsView(this, null, 0);
        BaseActivity.setupToolbar(this, developerSettingsView.getCxToolbar(), false, 2, null);
        setContentView(developerSettingsView);
    }
}
