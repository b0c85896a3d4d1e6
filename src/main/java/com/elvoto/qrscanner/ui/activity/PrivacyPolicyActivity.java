/*
 * Shows the privacy policy page in a WebView under a titled toolbar. The progress bar is hidden
 * once the page finishes loading.
 */
package com.elvoto.qrscanner.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.elvoto.qrscanner.ui.widget.CXToolbar;

import app.core.AppUtilsKt;
import app.ui.binding.PrivacyPolicyBinding;

import kotlin.jvm.internal.Intrinsics;

import tw.qrcode.banner.teacapps.barcodescanner.R;

public final class PrivacyPolicyActivity extends BaseBindingActivity<PrivacyPolicyBinding> {
    public PrivacyPolicyActivity() {
        super(PrivacyPolicyBindingInflater.INSTANCE);
    }

    private final void loadPolicyPage() {
        WebView webView = getViewBinding().webView;
        Intrinsics.checkNotNullExpressionValue(webView, "mViewBinding.webView");
        // The client is installed before loadUrl, so onPageFinished is in place for the first
        // load. Each finished page hides the progress bar.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                ProgressBar progressBar = PrivacyPolicyActivity.this.getViewBinding().progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar, "mViewBinding.progressCircular");
                AppUtilsKt.hide(progressBar);
            }
        });
        // Only the scroll bars are turned off; the page can still scroll.
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.loadUrl("https://docs.example/QRScanner/mobile/privacypolicy.html");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        getViewBinding().toolbar.getTitleTextView().setText(getString(R.string.privacy_policy));

        CXToolbar toolbar = getViewBinding().toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "mViewBinding.toolbar");
        BaseBindingActivity.setupToolbar(this, toolbar, false, 2, null);
        // Loading starts after the toolbar is set up and runs again on each setupViews call.
        loadPolicyPage();
    }
}
