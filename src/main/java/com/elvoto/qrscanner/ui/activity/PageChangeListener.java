/*
 * Keeps the bottom navigation in step with the pager by checking the menu item whose index equals
 * the selected page.
 */
package com.elvoto.qrscanner.ui.activity;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.MainBinding;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    final MainBinding binding;

    PageChangeListener(MainBinding binding) {
        super();
        this.binding = binding;
    }

    @Override
    public void onPageSelected(int position) {
        // The position is used directly as a menu index, so the pager must never have more pages
        // than the menu has items.
        binding.navigationView.getMenu().getItem(position).setChecked(true);
    }
}
