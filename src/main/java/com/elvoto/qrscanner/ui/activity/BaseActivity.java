package com.elvoto.qrscanner.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.elvoto.qrscanner.ui.widget.CXToolbar;

import app.core.ActivityTracker;
import app.darkmode.ThemeManager;

import kotlin.jvm.internal.Intrinsics;

import tw.qrcode.banner.teacapps.barcodescanner.R;

/**
 * Base of every screen: it starts in the stored theme and stays registered with ActivityTracker
 * while it lives, so a theme change recreates it.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Taken from the runtime class, so each subclass logs under its own name.
     */
    private final String logTag = getClass().getSimpleName();

    protected final String getLogTag() {
        return logTag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate, which builds the window with it.
        setTheme(ThemeManager.INSTANCE.getThemeResId());
        // Window features and transitions have to be set before any content.
        setupTransitions(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate and unregistered before super.onDestroy, so only live
        // screens are tracked.
        ActivityTracker.INSTANCE.register(this);
    }

    @Override
    protected void onDestroy() {
        ActivityTracker.INSTANCE.unregister(this);
        super.onDestroy();
    }

    /**
     * Runs before super.onCreate, so an override must not touch views.
     */
    protected void setupTransitions(Bundle savedInstanceState) {
    }

    /**
     * The toolbar's back arrow; it finishes the screen unless a subclass handles it otherwise.
     */
    protected void onNavigateBack() {
        finish();
    }

    protected final void setupToolbar(CXToolbar cxToolbar, boolean showBack) {
        Intrinsics.checkNotNullParameter(cxToolbar, "cxToolbar");
        if (showBack) {
            Toolbar toolbar = cxToolbar.getToolbar();
            toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
            toolbar.setNavigationOnClickListener(v -> onNavigateBack());
        }
    }

    // Default-argument bridge: mask bit 2 leaves showBack at its default, true.
    public static void setupToolbar(BaseActivity activity, CXToolbar cxToolbar, boolean showBack, int mask, Object marker) {
        // Example: mask 2 with showBack false still shows the back arrow; mask 0 uses showBack as
        // passed.
        activity.setupToolbar(cxToolbar, (mask & 2) != 0 || showBack);
    }
}
