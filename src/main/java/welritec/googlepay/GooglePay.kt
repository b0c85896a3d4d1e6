/*
 * Wraps the Play Billing client to sell subscriptions: it lists subscription products, starts a
 * purchase and reports each purchase outcome through one listener. Every public path first goes
 * through connectToPlayBillingService, which retries the connection with growing delays. A
 * finished purchase arrives in onPurchasesUpdated, which keeps only purchased, signature-checked
 * items, acknowledges them, then re-reads the account's subscriptions and reports Success only if
 * that read yields any. The client and one main-thread coroutine scope are shared by all calls,
 * and dispose closes the client and cancels any result handling still in flight.
 */
package welritec.googlepay

import android.app.Activity
import android.content.Context
import app.core.AppLogger
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.querySkuDetails
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * T is whatever convert builds from each SkuDetails, and verifySignature alone decides which
 * purchased items count. payResultListener gets at most one PayResult per purchase update: an OK
 * update with a null list reports nothing.
 */
class GooglePay<T>(
    context: Context,
    private val convert: (SkuDetails) -> T,
    private val verifySignature: (Purchase) -> Boolean,
    private val payResultListener: PayResultListener,
) {
    /**
     * The billing client outlives any single activity, so it is built on the application context,
     * and an activity is only passed to launchPayFlow.
     */
    private val mAppContext = context.applicationContext
    /**
     * MainScope runs on the main dispatcher with a supervisor job, so results posted from launched
     * coroutines reach the listener on the main thread, and one failing coroutine does not cancel
     * the others.
     */
    private val scope = MainScope() + CoroutineName("GooglePay")
    private val mPurchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        onPurchasesUpdated(billingResult, purchases)
    }
    /**
     * Pending purchases are enabled; they still reach filterValidPurchases, which only logs them.
     */
    private val mBillingClient =
        BillingClient.newBuilder(mAppContext)
            .enablePendingPurchases()
            .setListener(mPurchasesUpdatedListener)
            .build()

    /**
     * Cancelling the scope drops any purchase still being verified, so its result is never
     * reported.
     */
    fun dispose() {
        mBillingClient.endConnection()
        scope.cancel()
    }

    /**
     * Only starts the purchase screen; the outcome arrives later through onPurchasesUpdated, not
     * as a return value. If no connection can be made, the failure is only logged and the listener
     * hears nothing.
     */
    suspend fun launchPayFlow(activity: Activity, skuDetails: SkuDetails) {
        if (connectToPlayBillingService()) {
            val params = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build()

            mBillingClient.launchBillingFlow(activity, params)
        } else {
            AppLogger.INSTANCE.error("GooglePay", "launchPayFlow -> Failed to connectToPlayBillingService")
        }
    }

    private suspend fun connectToPlayBillingService(): Boolean {
        AppLogger.INSTANCE.debug("GooglePay", "connectToPlayBillingService")
        // Traced: the first try runs with retryCount 2, then waits 500 ms; the loop tries again at
        // 1 and waits 1000 ms; at 0 it waits 1500 ms and returns the third try's result, whatever
        // it is.
        var retryCount = 3

        retryCount -= 1
        if (retryCount < 1) {
            delay(500L * (3 - retryCount))
            return startBillingConnection()
        }
        if (startBillingConnection()) {
            return true
        }

        delay(500L * (3 - retryCount))

        do {
            AppLogger.INSTANCE.debug("GooglePay", "Retry to connect, retryCount: $retryCount")
            retryCount -= 1
            if (retryCount < 1) {
                delay(500L * (3 - retryCount))
                return startBillingConnection()
            }
            if (startBillingConnection()) {
                return true
            }

            delay(500L * (3 - retryCount))
        } while (true)
    }

    private suspend fun startBillingConnection(): Boolean {
        // Turns the callback-based connection setup into a suspending call that yields true only
        // for a usable connection.
        return suspendCancellableCoroutine { continuation ->
            AppLogger.INSTANCE.debug("GooglePay", "connectToPlayBillingService")
            // An already-connected client skips startConnection entirely.
            if (mBillingClient.isReady) {
                continuation.resume(true)
                return@suspendCancellableCoroutine
            }
            mBillingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    AppLogger.INSTANCE.debug("GooglePay", "onBillingSetupFinished")
                    // The listener can report setup and later a disconnect for the same
                    // connection; resuming a continuation twice throws, so only the first event
                    // decides the result.
                    if (continuation.isActive) {
                        when (billingResult.responseCode) {
                            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                                AppLogger.INSTANCE.error(
                                    "GooglePay",
                                    "Failed to start connection, because BILLING_UNAVAILABLE"
                                )
                                continuation.resume(false)
                            }
                            // Only OK counts as connected; BILLING_UNAVAILABLE and every other
                            // code return false and differ only in the log text.
                            BillingClient.BillingResponseCode.OK -> continuation.resume(true)
                            else -> {
                                AppLogger.INSTANCE.error(
                                    "GooglePay",
                                    "Failed to start connection, billingResult.responseCode: ${billingResult.responseCode}"
                                )
                                continuation.resume(false)
                            }
                        }
                    }
                }

                override fun onBillingServiceDisconnected() {
                    if (continuation.isActive) {
                        AppLogger.INSTANCE.debug("GooglePay", "onBillingServiceDisconnected")
                        continuation.resume(false)
                    }
                }
            })
        }
    }

    private fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        AppLogger.INSTANCE.debug("GooglePay", "PurchasesUpdatedListener -> responseCode:${billingResult.responseCode}")
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                if (purchases != null) {
                    // Verification and acknowledgment suspend, so they run in a coroutine instead
                    // of blocking the main-thread callback.
                    scope.launch {
                        // The first call's list is discarded; it runs for its side effect of
                        // acknowledging the new purchases. The block's value is the re-read, which
                        // covers every subscription the account holds, so an older valid
                        // subscription also yields Success. Example: one new purchase failing
                        // verifySignature with no other subscriptions gives an empty re-read and
                        // Failed.
                        val postPurchases = withContext(Dispatchers.IO) {
                            filterValidPurchases(purchases)
                            queryAcknowledgedSubscriptionPurchases()
                        }
                        if (postPurchases.isNotEmpty()) {
                            payResultListener.onPayResult(PayResult.Success)
                        } else {
                            payResultListener.onPayResult(PayResult.Failed)
                        }
                    }
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> payResultListener.onPayResult(PayResult.Cancelled)
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> payResultListener.onPayResult(PayResult.AlreadyOwned)
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> payResultListener.onPayResult(PayResult.ServiceDisconnected)
            BillingClient.BillingResponseCode.ERROR -> payResultListener.onPayResult(PayResult.Error)
            else -> {
                AppLogger.INSTANCE.debug("GooglePay", billingResult.debugMessage)
                payResultListener.onPayResult(PayResult.Failed)
            }
        }
        AppLogger.INSTANCE.debug("GooglePay", "${billingResult.responseCode} ${billingResult.debugMessage}")
    }

    /**
     * Keeps PURCHASED items that pass verifySignature, then acknowledges them and returns only
     * those acknowledged. Pending items are logged and dropped, and any other state is dropped
     * silently.
     */
    private suspend fun filterValidPurchases(purchases: List<Purchase>): List<Purchase> {
        val validPurchases = mutableListOf<Purchase>()
        for (purchase in purchases) {
            AppLogger.INSTANCE.debug("GooglePay", "purchase: $purchase, purchaseState: ${purchase.purchaseState}")
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                if (verifySignature(purchase)) {
                    validPurchases.add(purchase)
                }
            } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                AppLogger.INSTANCE.debug("GooglePay", "Received a pending purchase of SKU: ${purchase.skus}")
            }
        }
        return if (validPurchases.isNotEmpty()) {
            acknowledgeNonConsumablePurchases(validPurchases)
        } else {
            AppLogger.INSTANCE.debug("GooglePay", "No valid purchases")
            emptyList()
        }
    }

    /**
     * Returns the account's subscriptions that are purchased, verified and acknowledged,
     * acknowledging any not yet acknowledged on the way; a failed connection yields an empty list.
     */
    suspend fun queryAcknowledgedSubscriptionPurchases(): List<Purchase> {
        val acknowledgedSubscriptionPurchases = mutableListOf<Purchase>()
        if (!connectToPlayBillingService()) {
            AppLogger.INSTANCE.error("GooglePay", "queryAcknowledgedSubscriptionPurchases(): connectToPlayBillingService failed.")
            return acknowledgedSubscriptionPurchases
        }
        withContext(Dispatchers.IO) {
            // queryPurchases here is the blocking form that returns its result directly, hence the
            // IO dispatcher.
            val result = mBillingClient.queryPurchases(BillingClient.SkuType.SUBS)
            val subsPurchases = result.purchasesList
            if (subsPurchases.isNullOrEmpty()) {
                AppLogger.INSTANCE.debug("GooglePay", "No purchased purchases")
            } else {
                acknowledgedSubscriptionPurchases.addAll(filterValidPurchases(subsPurchases))
            }
        }
        return acknowledgedSubscriptionPurchases
    }

    /**
     * Already-acknowledged purchases pass through unchanged; an acknowledgment that fails drops
     * that purchase from the result.
     */
    private suspend fun acknowledgeNonConsumablePurchases(purchases: List<Purchase>): List<Purchase> {
        val acknowledgedPurchases = mutableListOf<Purchase>()
        if (purchases.size > 1) {
            var debugMessage = ""
            for (purchase in purchases) {
                debugMessage += purchase
            }
        }
        // Purchases are acknowledged one at a time, each waiting for its callback before the next
        // starts.
        for (purchase in purchases) {
            if (purchase.isAcknowledged) {
                acknowledgedPurchases.add(purchase)
                continue
            }
            val purchase = acknowledgePurchase(purchase)
            if (purchase != null) {
                acknowledgedPurchases.add(purchase)
            }
        }
        return acknowledgedPurchases
    }

    /**
     * Resumes with the same purchase on OK and with null on any other response code, so callers
     * can filter failures out.
     */
    private suspend fun acknowledgePurchase(purchase: Purchase): Purchase? {
        return suspendCancellableCoroutine { continuation ->
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()

            mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, object : AcknowledgePurchaseResponseListener {
                override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        AppLogger.INSTANCE.debug("GooglePay", "Succeed to acknowledge purchase:$purchase")
                        continuation.resume(purchase)
                    } else {
                        AppLogger.INSTANCE.error("GooglePay", "acknowledgeNonConsumablePurchasesAsync response is ${billingResult.debugMessage}")
                        continuation.resume(null)
                    }
                }
            })
        }
    }

    /**
     * Throws IllegalArgumentException for an empty id list; a failed connection, a non-OK response
     * or cancellation during the query all yield an empty list instead of an error.
     */
    suspend fun querySubscriptionProducts(subscriptionProductIds: List<String>): List<T> {
        if (subscriptionProductIds.isEmpty()) {
            throw IllegalArgumentException("subscriptionProductIds is empty")
        }
        return withContext(Dispatchers.IO) {
            val subscriptionProducts = mutableListOf<T>()
            if (!connectToPlayBillingService()) {
                AppLogger.INSTANCE.error("GooglePay", "CoroutineScope is not active, Failed to connect to play billing service")
                return@withContext subscriptionProducts
            }
            val subscriptionProductDetailsQueryParams =
                SkuDetailsParams.newBuilder()
                    .setSkusList(subscriptionProductIds)
                    .setType(BillingClient.SkuType.SUBS)
                    .build()

            val result = mBillingClient.querySkuDetails(subscriptionProductDetailsQueryParams)
            // If the caller was cancelled while the query ran, the result is left unconverted.
            if (isActive) {
                val token = result.billingResult.responseCode
                if (token == BillingClient.BillingResponseCode.OK) {
                    // A null details list counts as no products, and each returned SkuDetails
                    // becomes one T through convert.
                    subscriptionProducts.addAll(result.skuDetailsList?.map(convert) ?: emptyList())
                } else {
                    AppLogger.INSTANCE.error("GooglePay", "Failed to query subscription products, subscriptionProductIds: $subscriptionProductIds")
                }
            }
            subscriptionProducts
        }
    }

    companion object

    /**
     * Receives the outcome of a purchase; for the OK case it is called on the main thread from the
     * scope's coroutine.
     */
    fun interface PayResultListener {
        fun onPayResult(result: PayResult)
    }

    /**
     * Success means the re-read subscription list is non-empty; Failed covers an empty re-read and
     * any response code without its own case.
     */
    sealed class PayResult {
        object Cancelled : PayResult()
        object AlreadyOwned : PayResult()
        object ServiceDisconnected : PayResult()
        object Error : PayResult()
        object Success : PayResult()
        object Failed : PayResult()
    }
}
