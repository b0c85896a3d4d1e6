// Stand-in for Play Billing's Purchase (see BillingClient): a paid subscription, read from its JSON
// ("productId", "purchaseToken") and carrying the store's signature of that JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Purchase {
    private final String originalJson;
    private final String signature;
    private final String sku;
    private final String purchaseToken;
    volatile boolean acknowledged;

    public Purchase(String originalJson, String signature) throws JSONException {
        JSONObject json = new JSONObject(originalJson);
        this.originalJson = originalJson;
        this.signature = signature;
        this.sku = json.getString("productId");
        this.purchaseToken = json.getString("purchaseToken");
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    /**
     * This stub always answers PURCHASED, whatever the JSON holds, while Play Billing reads the
     * state from the purchase JSON and can report PENDING.
     */
    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public ArrayList<String> getSkus() {
        return new ArrayList<>(Collections.singletonList(sku));
    }

    /**
     * This is set only by the stub BillingClient's acknowledgePurchase, not read from the JSON as
     * Play Billing does.
     */
    public boolean isAcknowledged() {
        return acknowledged;
    }

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }

    public static final class PurchasesResult {
        private final List<Purchase> purchasesList;

        public PurchasesResult(List<Purchase> purchasesList) {
            this.purchasesList = purchasesList;
        }

        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }
    }
}
