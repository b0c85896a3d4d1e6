/*
 * Shows a donate screen whose button opens an external payment app through an intent URI. A click
 * fills a code into a URI template, parses it, launches it through a guarded start helper and then
 * logs a c_donate event.
 */
package com.elvoto.qrscanner.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elvoto.qrscanner.ui.widget.CXToolbar;

import app.core.EventLogger;
import app.ui.binding.DonateBinding;
import app.ads.support.ActivityLauncher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import tw.qrcode.banner.teacapps.barcodescanner.R;

public final class DonateActivity extends BaseBindingActivity<DonateBinding> {
    public DonateActivity() {
        super(DonateBindingInflater.INSTANCE);
    }

    private static final void onDonateClick(DonateActivity activity, View view) {
        try {
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // The {urlCode} marker is replaced literally, with case respected because the last
            // argument is false. The result is then parsed with the intent: URI scheme.
            Intent intent = Intent.parseUri(StringsKt.replace("intent://platformapi/startapp?saId=10000007&clientVersion=3.7.0.0718&qrcode=https%3A%2F%2Fqr.alipay.com%2F{urlCode}%3F_s%3Dweb-other&_t=1472443966571#Intent;scheme=alipayqr;package=com.eg.android.AlipayGphone;end",
                    "{urlCode}", "YOUR_ALIPAY_CODE", false), Intent.URI_INTENT_SCHEME);
            Intrinsics.checkNotNullExpressionValue(intent, "intent");
            // The event below is logged only if parsing and this launch both return normally.
            ActivityLauncher.startActivitySafely$default(activity, intent, null, 2, null);
            EventLogger.logEvent$default("c_donate", null, 2, null);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        getViewBinding().toolbar.getTitleTextView().setText(getString(R.string.cx_donate));

        CXToolbar toolbar = getViewBinding().toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "mViewBinding.toolbar");
        BaseBindingActivity.setupToolbar(this, toolbar, false, 2, null);
        getViewBinding().donateButton.setOnClickListener(view -> onDonateClick(this, view));
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates as is and the declared
        // return value is never produced.
        throw (T) thrown;
    }
}
