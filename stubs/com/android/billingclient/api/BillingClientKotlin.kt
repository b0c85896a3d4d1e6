// Stand-in for Play Billing's Kotlin extensions (see BillingClient): a details query that suspends
// and answers from the stand-in's price list.
package com.android.billingclient.api

class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

/**
 * Always answers OK, even unconnected.
 */
suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult =
    SkuDetailsResult(BillingResult(BillingClient.BillingResponseCode.OK, ""), skuDetails(params))
