// Stand-in for Google Play Billing's BillingClient (a billing service, not rebuilt here). It answers
// unpaid: it owns no purchase, a purchase flow pays nothing and reports the user's cancel, and SKU
// details come from its own small price list. Only a test's own call (givePurchase) gives it a
// purchase, which queries then return and the next purchase flow reports as paid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BillingClient {
    /** What the store sells, by SKU id: ProductCatalog's fallback ids. A test may change it. */
    public static final Map<String, SkuDetails> PRICE_LIST = new LinkedHashMap<>();
    private static volatile Purchase givenPurchase;

    static {
        for (SkuDetails details : new SkuDetails[]{
                new SkuDetails("subscription_1y_1", "$23.99", 23_990_000L, "P1Y"),
                new SkuDetails("subscription_6m_1", "$14.99", 14_990_000L, "P6M"),
                new SkuDetails("subscription_1m_1", "$2.99", 2_990_000L, "P1M")}) {
            PRICE_LIST.put(details.getSku(), details);
        }
    }

    private final PurchasesUpdatedListener listener;
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** For tests only: the purchase the store holds from now on (null: none, as unpaid). */
    public static void givePurchase(Purchase purchase) {
        givenPurchase = purchase;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        // Answers OK at once on the calling thread; Play Billing connects asynchronously.
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    public void endConnection() {
        ready = false;
    }

    /** The outcome reaches the PurchasesUpdatedListener later, on the main thread. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Ignores the activity and params: any SKU's flow reports the given purchase.
        Purchase purchase = givenPurchase;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (purchase == null) {
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "The user canceled"), null);
            } else {
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), Collections.singletonList(purchase));
            }
        });
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        Purchase purchase = givenPurchase;
        List<Purchase> purchases = new ArrayList<>();
        if (purchase != null && SkuType.SUBS.equals(skuType)) {
            purchases.add(purchase);
        }
        return new Purchase.PurchasesResult(purchases);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        Purchase purchase = givenPurchase;
        if (purchase != null && purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
            purchase.acknowledged = true;
            // Answers before acknowledgePurchase returns, unlike Play Billing.
            responseListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK, ""));
        } else {
            responseListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.ERROR, "Unknown purchase token"));
        }
    }

    /** The price list's details for the requested ids; ids it does not sell are left out. */
    List<SkuDetails> skuDetails(SkuDetailsParams params) {
        List<SkuDetails> found = new ArrayList<>();
        if (SkuType.SUBS.equals(params.getSkuType())) {
            for (String sku : params.getSkusList()) {
                SkuDetails details = PRICE_LIST.get(sku);
                if (details != null) {
                    found.add(details);
                }
            }
        }
        return found;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Builds without a listener or enablePendingPurchases here; Play Billing throws for
         * either.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
    }

    public static final class SkuType {
        public static final String SUBS = "subs";
    }
}
