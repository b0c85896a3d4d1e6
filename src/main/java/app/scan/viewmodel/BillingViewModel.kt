/*
 * Wraps the billing repository and publishes subscription state to the UI through one LiveData.
 * start() first checks whether the user is already pro and, only if not, loads the products to
 * offer. Payment outcomes arrive through the callback given to the repository constructor.
 * Failures and cancellations are published at once, while purchases and restores re-read the pro
 * state and update dark mode before publishing. The repository is disposed when the view model is
 * cleared.
 */
package app.scan.viewmodel

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.billing.PurchaseResult
import app.billing.SubscriptionData
import app.billing.SubscriptionDetails
import app.billing2.BillingRepository
import app.core.EventLogger
import app.darkmode.DarkModeController
import kotlinx.coroutines.launch

class BillingViewModel(application: Application) : AndroidViewModel(application) {

    private val resultData = MutableLiveData<SubscriptionData>()

    /**
     * Every payment outcome reported by the repository goes to onPurchaseResult; the repository
     * lives as long as this view model and is disposed in onCleared.
     */
    private val mBillingRepository = BillingRepository(application) { onPurchaseResult(it) }

    private suspend fun isPurchased(): Boolean = mBillingRepository.isProUser()

    /**
     * Failed and Cancelled log an event and set resultData directly, with the pro flag false.
     */
    private fun onPurchaseResult(result: BillingRepository.PaymentResult) {
        when (result) {
            BillingRepository.PaymentResult.Failed -> {
                EventLogger.logEvent("s_pay_failed", null)
                resultData.value = SubscriptionData(PurchaseResult.Failed, false)
            }
            BillingRepository.PaymentResult.Cancelled -> {
                EventLogger.logEvent("s_user_cancelled", null)
                resultData.value = SubscriptionData(PurchaseResult.UserCancelled, false)
            }
            // A purchase or restore callback alone is not trusted: the pro state is read again
            // from the repository before the UI and dark mode are updated.
            BillingRepository.PaymentResult.Purchased, BillingRepository.PaymentResult.Restored -> {
                viewModelScope.launch {
                    val isPurchased = isPurchased()
                    DarkModeController().setDarkModeEnabled(isPurchased)
                    // Both branches report OK; only the pro flag differs, so a restore the
                    // repository does not confirm publishes OK with false.
                    resultData.value = if (isPurchased) {
                        SubscriptionData(PurchaseResult.OK, true)
                    } else {
                        SubscriptionData(PurchaseResult.OK, false)
                    }
                }
            }
        }
    }

    /**
     * Publishes OK with true for a pro user, without fetching products; otherwise it publishes
     * Error for an empty product list, or OK with the products as the third argument.
     */
    fun start() {
        viewModelScope.launch {
            val isPurchased = isPurchased()
            if (isPurchased) {
                resultData.value = SubscriptionData(PurchaseResult.OK, true)
                return@launch
            }
            val subscriptionProduct = mBillingRepository.getSubscriptionProducts()
            if (subscriptionProduct.isEmpty()) {
                resultData.value = SubscriptionData(PurchaseResult.Error, false)
            } else {
                resultData.value = SubscriptionData(PurchaseResult.OK, false, subscriptionProduct)
            }
        }
    }

    /**
     * Nothing is published here; the result of the flow comes back later through onPurchaseResult.
     */
    fun makePurchase(activity: Activity, subscriptionDetail: SubscriptionDetails) {
        viewModelScope.launch {
            mBillingRepository.launchPurchaseFlow(activity, subscriptionDetail.skuDetails)

        }
    }

    override fun onCleared() {
        mBillingRepository.dispose()
    }

    /**
     * Exposes the state as read-only LiveData, so only this view model sets values.
     */
    fun getSubscriptionData(): LiveData<SubscriptionData> = resultData


    /**
     * Brings dark mode in line with the current pro state without publishing anything to
     * resultData.
     */
    fun updateProInfo() {
        viewModelScope.launch {
            DarkModeController().setDarkModeEnabled(mBillingRepository.isProUser())
        }
    }

}
