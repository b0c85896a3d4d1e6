// Stand-in for Play Billing's SkuDetails (see BillingClient): one product of the store's price list.
package com.android.billingclient.api;

public final class SkuDetails {
    private final String sku;
    private final String price;
    private final long priceAmountMicros;
    private final String subscriptionPeriod;

    /** price is the text shown with its currency ("$2.99"); subscriptionPeriod is ISO 8601 ("P1M"). */
    public SkuDetails(String sku, String price, long priceAmountMicros, String subscriptionPeriod) {
        this.sku = sku;
        this.price = price;
        this.priceAmountMicros = priceAmountMicros;
        this.subscriptionPeriod = subscriptionPeriod;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public String getSubscriptionPeriod() {
        return subscriptionPeriod;
    }
}
