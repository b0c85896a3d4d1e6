package com.elvoto.qrscanner.ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.support.Preferences;

/**
 * Starts the app in its host, Robolectric, as Android would (the application from the manifest),
 * and prints what it shows. Run it with the README's start command; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        System.out.println("Started " + RuntimeEnvironment.getApplication().getClass().getName()
                + ", version code " + Preferences.INSTANCE.getVersionCode());
    }
}
