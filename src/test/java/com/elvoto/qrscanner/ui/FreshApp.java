package com.elvoto.qrscanner.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import com.elvoto.qrscanner.database.QSRoomDatabase;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.core.ActivityTracker;
import kotlin.Unit;

/**
 * Each test runs on a fresh app, but some singletons outlive it: the view model factory (which
 * holds the first app) and QSRoomDatabase (which holds its database). This rule forgets both, so a
 * test's view models and database are its own app's.
 */
public final class FreshApp extends ExternalResource {
    @Override
    protected void before() {
        // Cleared before each test, so the first lookup builds a factory for the current app. This
        // depends on the private field name "sInstance".
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
    }

    @Override
    protected void after() {
        // Cleared after each test, so the next test opens the database in its own app.
        QSRoomDatabase.setInstance(null);
    }

    /** Runs main-looper work, and lets work on other threads end, until done holds. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 10 ms. If done still does not hold, the assertTrue fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The activities registered with ActivityTracker, earlier tests' included. */
    public static List<Activity> liveActivities() {
        List<Activity> live = new ArrayList<>();
        // The Kotlin forEach takes a lambda that returns Unit, hence the explicit return.
        ActivityTracker.INSTANCE.forEach(activity -> {
            live.add(activity);
            return Unit.INSTANCE;
        });
        return live;
    }
}
