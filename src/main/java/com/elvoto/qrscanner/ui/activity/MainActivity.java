/*
 * Hosts three pages in a ViewPager2 kept in step with a bottom navigation menu: a menu tap moves
 * the pager, and a page change checks the matching menu item. It also counts launches, stamping
 * the first-use time on the first one, starts the billing view model, and sends the task to the
 * background on back instead of closing.
 */
package com.elvoto.qrscanner.ui.activity;

import android.app.Application;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.elvoto.qrscanner.ui.adapter.MainPagerAdapter;
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback;

import app.ui.binding.MainBinding;
import app.ads.support.Preferences;
import app.scan.viewmodel.BillingViewModel;

import kotlin.jvm.internal.Intrinsics;

import tw.qrcode.banner.teacapps.barcodescanner.R;

public final class MainActivity extends BaseBindingActivity<MainBinding> {
    public MainActivity() {
        super(MainBindingInflater.INSTANCE);
    }

    /**
     * Maps menu ids to pages: scan to 0, history to 1 and settings to 2, jumping without a scroll
     * animation. It returns true even for an unknown id, which moves no page.
     */
    private static final boolean onNavigationItemSelected(MainBinding binding, MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        switch (menuItem.getItemId()) {
            case R.id.navigation_history:
                binding.viewPager.setCurrentItem(1, false);
                break;
            case R.id.navigation_scan:
                binding.viewPager.setCurrentItem(0, false);
                break;
            case R.id.navigation_settings:
                binding.viewPager.setCurrentItem(2, false);
                break;
        }
        return true;
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        // A count of zero or less marks the first launch. For example, a count of 0 stamps the
        // current time and then becomes 1; later launches leave the first stamp alone.
        if (Preferences.INSTANCE.getLaunchCount() <= 0L) {
            Preferences.INSTANCE.setFirstUseTime(System.currentTimeMillis());
        }
        Preferences.INSTANCE.setLaunchCount(Preferences.INSTANCE.getLaunchCount() + 1L);
        MainBinding binding = getViewBinding();
        binding.navigationView.setOnNavigationItemSelectedListener(item -> onNavigationItemSelected(binding, item));
        ViewPager2 viewPager = binding.viewPager;
        viewPager.setAdapter(new MainPagerAdapter(this));
        // PageChangeListener checks the menu item by index, so the menu order must be scan,
        // history, settings to match the page numbers above.
        viewPager.registerOnPageChangeCallback(new PageChangeListener(binding));

        Application application = getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "application");
        // The view model is scoped to this activity through the application factory, and start is
        // called on each run of setupViews.
        BillingViewModel billingViewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(BillingViewModel.class);
        billingViewModel.start();
    }

    @Override
    protected void setupTransitions(Bundle savedInstanceState) {
        // Activity transitions must be requested before content is set.
        getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        // The exit callback prepares shared elements for the container transform that
        // ScanResultActivity sets up on enter.
        setExitSharedElementCallback(new MaterialContainerTransformSharedElementCallback());
        // Shared elements are drawn in their own hierarchy during the transition rather than in
        // the window overlay.
        getWindow().setSharedElementsUseOverlay(false);
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back moves the whole task to the background instead of finishing. The false
                // argument means this only takes effect when this activity is the root of its
                // task.
                MainActivity.this.moveTaskToBack(false);
            }
        });
    }
}
