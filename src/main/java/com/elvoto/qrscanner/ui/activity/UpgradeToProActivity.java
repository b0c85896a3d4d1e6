package com.elvoto.qrscanner.ui.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvoto.qrscanner.ui.actvityview.UpgradeToProActivityView;
import com.elvoto.qrscanner.ui.adapter.PriceAdapter;

import app.ads.support.ActivityLauncher;
import app.billing.PurchaseResult;
import app.billing.SubscriptionData;
import app.billing.SubscriptionDetails;
import app.core.AppUtilsKt;
import app.scan.viewmodel.BillingViewModel;

import kotlin.jvm.internal.Intrinsics;

import tw.qrcode.banner.teacapps.barcodescanner.R;

/**
 * Loads the subscription offers through BillingViewModel and lists them side by side; the upgrade
 * button buys the selected one. A pro user sees the pro state, and a failed load the error view.
 */
public final class UpgradeToProActivity extends BaseActivity {
    public static final Companion Companion = new Companion();
    /**
     * The adapter keeps the selected offer that the upgrade button buys.
     */
    private final PriceAdapter priceAdapter = new PriceAdapter();
    private UpgradeToProActivityView activityView;
    private BillingViewModel billingViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityView = new UpgradeToProActivityView(this, null);
        // Mask 2 leaves showBack at its default, true, so the back arrow shows despite the false.
        BaseActivity.setupToolbar(this, activityView.getCxToolbar(), false, 2, null);
        setContentView(activityView);
        RecyclerView recyclerView = activityView.getRecyclerView();
        // Each price item takes a third of the width it is offered, so the offers sit in one row.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(priceAdapter);

        Application application = getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "application");
        billingViewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(BillingViewModel.class);
        // Observing is set up before start, so results from the load reach onSubscriptionData.
        billingViewModel.getSubscriptionData().observe(this, this::onSubscriptionData);
        activityView.getUpgradeButton().setOnClickListener(v -> {
            SubscriptionDetails selected = priceAdapter.getSelectedPrice();
            // With no offer selected the button does nothing.
            if (selected != null) {
                billingViewModel.makePurchase(this, selected);
            }
        });
        // Starts the load only after the observer and button are wired.
        billingViewModel.start();
    }

    /**
     * A failed or cancelled purchase leaves the offers as they are.
     */
    private void onSubscriptionData(SubscriptionData data) {
        // Loading is hidden on every result, whichever branch follows.
        activityView.hideLoading();
        // Pro wins over any offers carried in the same data.
        if (data.isPro()) {
            // A pro user sees no offers, only the pro state.
            activityView.hideContent();
            AppUtilsKt.show(activityView.getPremiumStateView());
            activityView.getPremiumStateView().setPremium(true);
        } else if (data.getSubscriptionDetails() != null) {
            activityView.getPremiumStateView().setPremium(false);
            priceAdapter.submitPrices(data.getSubscriptionDetails());
            activityView.showContent();
        } else if (data.getBillResult() == PurchaseResult.Error) {
            activityView.showError(getString(R.string.cx_load_offers_failed));
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * from names the place that sent the user here.
         */
        public final void start(Context context, String from) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, UpgradeToProActivity.class);
            // The sender's name travels as the "from" extra.
            intent.putExtra("from", from);
            ActivityLauncher.startActivitySafely$default(context, intent, null, 2, null);
        }
    }
}
