package com.elvoto.qrscanner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ads.support.Preferences;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("core_lib_config", Context.MODE_PRIVATE);
    }

    @Test
    public void firstRunStoresVersionCode() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        assertEquals(23, Preferences.INSTANCE.getVersionCode());
        assertEquals(0, prefs().getInt("last_version_code", 0));
    }
}
