/*
 * An informational screen: it sets the toolbar title, wires the toolbar through the shared helper
 * and fills the description text from a string resource, with no click handling.
 */
package com.elvoto.qrscanner.ui.activity;

import android.os.Bundle;

import com.elvoto.qrscanner.ui.widget.CXToolbar;

import app.ui.binding.RedPacketBinding;

import kotlin.jvm.internal.Intrinsics;

import tw.qrcode.banner.teacapps.barcodescanner.R;

public final class RedPacketActivity extends BaseBindingActivity<RedPacketBinding> {
    public RedPacketActivity() {
        super(RedPacketBindingInflater.INSTANCE);
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        getViewBinding().toolbar.getTitleTextView().setText(getString(R.string.cx_get_lucky_money));

        CXToolbar toolbar = getViewBinding().toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "mViewBinding.toolbar");
        BaseBindingActivity.setupToolbar(this, toolbar, false, 2, null);
        // The description is set in code from a string resource rather than left as it was
        // inflated.
        getViewBinding().tvDonateDescription.setText(getString(R.string.cx_get_red_packet_description));
    }
}
