/*
 * Supplies the three pages of a ViewPager2: scanning at position 0, history at 1 and settings at
 * 2. Each page is a new fragment from its own factory, created whenever the pager asks for that
 * page. The count returned must match the branches in createFragment, because any other position
 * throws. The companion object holds no members beyond its constructors.
 */
package com.elvoto.qrscanner.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.elvoto.qrscanner.ui.fragment.HistoryFragment;
import com.elvoto.qrscanner.ui.fragment.ScanFragment;
import com.elvoto.qrscanner.ui.fragment.SettingsFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MainPagerAdapter extends FragmentStateAdapter {

    public static final Companion Companion = new Companion(null);

    public MainPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public int getItemCount() {
        return 3;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return ScanFragment.Companion.newInstance();
        } else if (position == 1) {
            return HistoryFragment.Companion.newInstance();
        } else if (position == 2) {
            return SettingsFragment.Companion.newInstance();
        } else {
            throw new IllegalStateException("Unexcepted position: " + position);
        }
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Delegates to the private constructor and ignores the marker argument.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

}
