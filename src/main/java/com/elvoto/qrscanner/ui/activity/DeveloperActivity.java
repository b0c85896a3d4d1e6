package com.elvoto.qrscanner.ui.activity;

import android.os.Bundle;

import com.elvoto.qrscanner.ui.actvityview.DeveloperSettingsView;

/**
 * Builds the developer settings view, then always throws after setting it.
 */
public final class DeveloperActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeveloperSettingsView developerSettingsView = new DeveloperSettingsView(this, null, 0, 6, null);
        BaseActivity.setupToolbar$default(this, developerSettingsView.getCxToolbar(), false, 2, null);
        setContentView(developerSettingsView);
        // Reached on every launch, so this activity never finishes onCreate normally.
        throw new IllegalStateException("denied  { find } for interface=vendor.qti.hardware.servicetracker::IServicetracker sid=u:r:system_server:s0 pid=1276 scontext=u:r:system_server:s0 tcontext=u:object_r:default_android_hwservice:s0 tclass=hwservice_manager permissive=0");
    }
}
