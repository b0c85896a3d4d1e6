/*
 * Displays one scan result as a card chosen by the result's type, animating in from the tapped
 * item with a container transform. Companion2.start packs the result, a rate-dialog flag and a
 * transition name into the intent. setupTransitions reads the name to tag the content view, and
 * setupViews reads the result, builds the matching card and can show the rating dialog. Text
 * results also get a back callback, so back can act on the card before the activity finishes with
 * the return transition.
 */
package com.elvoto.qrscanner.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.elvoto.qrscanner.ui.dialog.RateDialog;
import com.elvoto.qrscanner.ui.widget.CXToolbar;
import com.elvoto.qrscanner.ui.widget.card.BaseResultCardView;
import com.elvoto.qrscanner.ui.widget.card.SmsCardView;
import com.elvoto.qrscanner.ui.widget.card.TextCardView;
import com.elvoto.qrscanner.ui.widget.card.BarcodeCardView;
import com.elvoto.qrscanner.ui.widget.card.ContactCardView;
import com.elvoto.qrscanner.ui.widget.card.EmailCardView;
import com.elvoto.qrscanner.ui.widget.card.LinkCardView;
import com.elvoto.qrscanner.ui.widget.card.PhoneNumberCardView;
import com.elvoto.qrscanner.ui.widget.card.WiFiCardView;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.transition.platform.MaterialArcMotion;
import com.google.android.material.transition.platform.MaterialContainerTransform;
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback;

import app.core.AppLogger;
import fan.ui.dialog.BaseDialogFragment;
import app.ui.binding.ScanResultBinding;
import app.billing.ScanResult;
import app.ads.support.ActivityLauncher;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tw.qrcode.banner.teacapps.barcodescanner.R;

public final class ScanResultActivity extends BaseBindingActivity<ScanResultBinding> {
    /**
     * Callers launch this screen through Companion.start, which keeps the extra keys read below in
     * one place.
     */
    public static final Companion2 Companion = new Companion2(null);

    public ScanResultActivity() {
        super(ScanResultBindingInflater.INSTANCE);
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        getViewBinding().toolbar.getTitleTextView().setText(getString(R.string.title_scan_result));

        CXToolbar toolbar = getViewBinding().toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "mViewBinding.toolbar");
        BaseBindingActivity.setupToolbar(this, toolbar, false, 2, null);

        // The result is the Parcelable that Companion2.start stored under scan_info. A missing
        // extra yields null.
        ScanResult scanInfo = getIntent().getParcelableExtra("scan_info");
        if (scanInfo == null) {
            AppLogger.INSTANCE.error(getLogTag(), "ScanInfo is null from Intent");
            // finish() does not leave this method, so the rate-dialog check below still runs on
            // this path.
            finish();
        }
        else {
            // Each branch below assigns one card subclass, and every card receives the same
            // ScanResult through setScanInfo.
            BaseResultCardView card;
            if (scanInfo instanceof ScanResult.TextResult) {
                TextCardView textCard = new TextCardView(this, null, 0);
                card = textCard;
                // Only text cards get this callback, so back first collapses an expanded card.
                getOnBackPressedDispatcher().addCallback(new TransitionBackCallback(textCard, this));
                // Text cards fill the parent; the others keep their default params.
                card.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            }
            else if (scanInfo instanceof ScanResult.EmailResult) {
                card = new EmailCardView(this, null, 0);
            }
            else if (scanInfo instanceof ScanResult.UrlResult) {
                card = new LinkCardView(this, null, 0);
            }
            else if (scanInfo instanceof ScanResult.WifiResult) {
                card = new WiFiCardView(this, null, 0);
            }
            else if (scanInfo instanceof ScanResult.PhoneResult) {
                card = new PhoneNumberCardView(this, null, 0);
            }
            else if (scanInfo instanceof ScanResult.SmsResult) {
                card = new SmsCardView(this, null, 0);
            }
            else if (scanInfo instanceof ScanResult.ContactResult) {
                card = new ContactCardView(this, null, 0);
            }
            else if (scanInfo instanceof ScanResult.BarcodeResult) {
                card = new BarcodeCardView(this, null, 0);
            }
            else throw new NoWhenBranchMatchedException();
            // The data is set on the card before it is attached to the root layout.
            card.setScanInfo(scanInfo);

            getViewBinding().getRoot().addView(card);
        }

        // The dialog opens only when the caller asked for it. The tag names the fragment in the
        // fragment manager.
        if (getIntent().getBooleanExtra("show_rate_dialog", false)) {
            BaseDialogFragment rateDialogFragment = RateDialog.factory.create();
            FragmentManager fragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
            rateDialogFragment.show(fragmentManager, "RateStarsDialogFragment");
        }
    }

    /**
     * Routing through onBackPressed lets the dispatcher callbacks, such as the text card's
     * TransitionBackCallback, handle back instead of finishing directly.
     */
    @Override
    protected void onNavigateBack() {
        onBackPressed();
    }

    @Override
    protected void setupTransitions(Bundle savedInstanceState) {
        // Activity transitions must be requested before content is added, or the window throws.
        this.getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        // The content view is the shared element. Its name comes from the intent, so for a result
        // with id 7 it is shared_element_container_7, and it must match the name of the view it
        // animates from.
        View contentView = this.findViewById(android.R.id.content);
        contentView.setTransitionName(this.getIntent().getStringExtra("transition_name"));
        this.setEnterSharedElementCallback(new MaterialContainerTransformSharedElementCallback());
        // Enter transform: 450 ms along an arc, with a shadow at elevation 9 at both ends, every
        // container color set to the theme's surface color, and no scrim.
        MaterialContainerTransform transform = new MaterialContainerTransform();
        transform.addTarget(contentView);
        transform.setDuration(450L);
        transform.setPathMotion(new MaterialArcMotion());
        transform.setElevationShadowEnabled(true);
        transform.setStartElevation(9f);
        transform.setEndElevation(9f);
        transform.setAllContainerColors(MaterialColors.getColor(contentView, R.attr.colorSurface));
        transform.setScrimColor(Color.TRANSPARENT);
        this.getWindow().setSharedElementEnterTransition(transform);
        // The return transform repeats the enter settings, apart from its shorter 350 ms duration.
        MaterialContainerTransform trans = new MaterialContainerTransform();
        trans.addTarget(contentView);
        trans.setDuration(350L);
        trans.setPathMotion(new MaterialArcMotion());
        trans.setElevationShadowEnabled(true);
        trans.setStartElevation(9f);
        trans.setEndElevation(9f);
        trans.setAllContainerColors(MaterialColors.getColor(contentView, R.attr.colorSurface));
        trans.setScrimColor(Color.TRANSPARENT);
        this.getWindow().setSharedElementReturnTransition(trans);
    }

    /**
     * Holds the static start helper. The public constructor that takes a marker only delegates to
     * the private one.
     */
    public static final class Companion2 {
        private Companion2() {
        }

        public Companion2(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context, ScanResult scanInfo, boolean showRateDialog) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(scanInfo, "scanInfo");
            Intent intent = new Intent(context, ScanResultActivity.class);
            intent.putExtra("scan_info", scanInfo);
            intent.putExtra("show_rate_dialog", showRateDialog);
            // The name depends only on the result id, e.g. id 12 gives
            // shared_element_container_12, so two results with the same id share a name.
            intent.putExtra("transition_name", "shared_element_container_" + scanInfo.getId());
            ActivityLauncher.startActivitySafely$default(context, intent, null, 2, null);
        }
    }
}
