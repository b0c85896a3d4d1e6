/*
 * Wraps a GooglePay client for subscriptions and reports purchase outcomes to the PurchaseListener
 * given at construction. The client is built with a signature check against publicKey and with a
 * callback that maps each GooglePay.PayResult through handleResult onto the smaller PaymentResult
 * set. getSubscriptionProducts collects SKUs from ProductCatalog, queries their details, and
 * returns them priced against the one-month product and ordered longest first. dispose releases
 * the client, so it should come last in the repository's use.
 */
package app.billing2

import android.app.Activity
import android.app.Application
import app.billing.SubscriptionDetails
import app.core.AppLogger
import app.core.logException
import app.darkmode.ProductCatalog
import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import welritec.googlepay.GooglePay
import welritec.googlepay.SignatureVerifier

class BillingRepository(
    private val application: Application,
    private val payListener: PurchaseListener
) {

    private val publicKey: String? by lazy {
        "YOUR_BASE64_ENCODED_PUBLIC_KEY"
    }

    /**
     * The verification lambda yields false whenever publicKey is null, so no purchase passes the
     * check without a key.
     */
    private val client = GooglePay(application,
        { skuDetails -> skuDetails },
        { publicKey?.let { key -> SignatureVerifier.verify(key, it.originalJson, it.signature) } ?: false },
        { paymentResult -> handleResult(paymentResult) }
    )

    fun dispose() {
        client.dispose()
    }

    suspend fun getSubscriptionProducts(): List<SubscriptionDetails> {
        val products : MutableList<SubscriptionDetails> = mutableListOf()

        val skuList = mutableListOf<String>()

        withContext(Dispatchers.IO) {
            // Only each catalog entry's sku is kept and the map key is ignored; skuList is
            // complete before the query below because withContext suspends until this block
            // finishes.
            ProductCatalog().loadProducts().forEach { (_, product) ->
                skuList.add(product.sku)
            }
        }

        val skuDetailsList = client.querySubscriptionProducts(skuList)

        // An empty query result and a result with no "P1M" period both end with an empty list
        // being returned.
        if (skuDetailsList.isNotEmpty()) {
            withContext(Dispatchers.IO) {
                val oneMonthSubscription = skuDetailsList.firstOrNull { it.subscriptionPeriod == "P1M" }

                if (oneMonthSubscription == null) {
                    // error state - no one-month product to compare prices against
                    AppLogger.INSTANCE.error(
                        "BillingRepository",
                        "skuDetails is not empty but did not contain one month skuDetail, $skuDetailsList")
                    logException(IllegalStateException(
                        "skuDetails is not empty but did not contain one month skuDetail, $skuDetailsList"))
                } else {

                    // Every product, the one-month one included, receives the one-month price in
                    // micros as its reference price.
                    skuDetailsList.forEach {
                        products.add(
                            SubscriptionDetails(
                                application,
                                it,
                                oneMonthSubscription.priceAmountMicros))
                    }

                    // sort products into descending order before returning
                    if (products.size > 1) {
                        // For months 12, 1 and 6 the negated keys -12, -1 and -6 sort ascending,
                        // which gives the order 12, 6, 1.
                        products.sortWith(ProductComparator())
                    }
                }
            }
        }
        return products
    }

    suspend fun isProUser(): Boolean {
        // Any acknowledged subscription purchase counts as pro; the purchases themselves are not
        // inspected.
        return client.queryAcknowledgedSubscriptionPurchases().isNotEmpty()
    }

    suspend fun launchPurchaseFlow(activity: Activity, skuDetails: SkuDetails) {
        client.launchPayFlow(activity, skuDetails)
    }

    private fun handleResult(payResult: GooglePay.PayResult) {
        when(payResult) {
            GooglePay.PayResult.Success -> {
                payListener.onResult(PaymentResult.Purchased)
            }
            GooglePay.PayResult.Cancelled -> {
                payListener.onResult(PaymentResult.Cancelled)
            }
            // An already owned product is reported as Restored, not as a new purchase.
            GooglePay.PayResult.AlreadyOwned -> {
                payListener.onResult(PaymentResult.Restored)
            }
            // A lost service connection is reported to the listener as Failed, the same as failures
            // and errors.
            GooglePay.PayResult.ServiceDisconnected, GooglePay.PayResult.Failed, GooglePay.PayResult.Error -> {
                payListener.onResult(PaymentResult.Failed)
            }
        }
    }

    /**
     * Sorts SubscriptionDetails into descending order of months.
     */
    private class ProductComparator : Comparator<SubscriptionDetails> {
        override fun compare(o1: SubscriptionDetails, o2: SubscriptionDetails): Int {
            return compareValues(-o1.months, -o2.months)
        }
    }

    sealed class PaymentResult {
        object Purchased: PaymentResult()
        object Restored: PaymentResult()
        object Cancelled: PaymentResult()
        object Failed : PaymentResult()
    }

    /**
     * Being a fun interface, a listener can be passed as a lambda.
     */
    fun interface PurchaseListener {
        fun onResult(paymentResult: PaymentResult)
    }

    companion object
}
