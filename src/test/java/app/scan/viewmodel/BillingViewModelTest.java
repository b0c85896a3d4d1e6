/*
 * Tests BillingViewModel against the BillingClient used here, whose static PRICE_LIST holds the
 * store prices and whose givePurchase sets the purchase a flow returns. Each test starts a model
 * and waits through next for a SubscriptionData to be published. It then checks the offers, the
 * purchase result and the stored pro flag.
 */
package app.scan.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.ads.support.Preferences;
import app.billing.PurchaseResult;
import app.billing.SubscriptionData;
import app.billing.SubscriptionDetails;

@RunWith(RobolectricTestRunner.class)
public class BillingViewModelTest {
    private final BillingViewModel model = new BillingViewModel(RuntimeEnvironment.getApplication());

    @After
    public void takeBackPurchase() {
        // The given purchase is static, so it is cleared after each test to keep it out of the
        // next.
        BillingClient.givePurchase(null);
    }

    /** Runs main-looper and Dispatchers.IO work until the model publishes a value other than previous. */
    private SubscriptionData next(SubscriptionData previous) throws InterruptedException {
        // Up to 500 rounds of 10 ms, idling the main looper each round. data != previous compares
        // references, so any newly published object counts, even one equal to the last.
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            SubscriptionData data = model.getSubscriptionData().getValue();
            if (data != null && data != previous) {
                return data;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("nothing published after " + previous);
    }

    @Test
    public void startListsOffersAgainstTheOneMonthPriceOrFailsWithoutIt() throws Exception {
        model.start();
        SubscriptionData data = next(null);
        assertEquals(PurchaseResult.OK, data.getBillResult());
        assertFalse(data.isPro());
        List<SubscriptionDetails> offers = data.getSubscriptionDetails();
        // Three offers, ordered from twelve months down to one.
        assertEquals(3, offers.size());
        // $23.99 a year against 12 x $2.99 = $35.88, $14.99 for six months against $17.94
        String[][] expected = {{"23.99", "1 year", "35.88", "Save 33%"},
                {"14.99", "6 months", "17.94", "Save 16%"}, {"2.99", "1 month", "", "No discount"}};
        int[] months = {12, 6, 1};
        for (int i = 0; i < 3; i++) {
            // Each longer offer compares against the one-month price times its months; the
            // one-month offer itself has an empty original price and "No discount".
            SubscriptionDetails offer = offers.get(i);
            assertEquals(months[i], offer.getMonths());
            assertEquals("$", offer.getPrice());
            assertEquals(expected[i][0], offer.getAmount());
            assertEquals(expected[i][1], offer.getPeriod());
            assertEquals(expected[i][2], offer.getOriginalPrice());
            assertEquals(expected[i][3], offer.getDiscount());
        }

        // With the one-month price removed there is nothing to compare against, so start publishes
        // Error; the finally block puts the price back for the other tests.
        SkuDetails oneMonth = BillingClient.PRICE_LIST.remove("subscription_1m_1");
        try {
            BillingViewModel withoutOneMonth = new BillingViewModel(RuntimeEnvironment.getApplication());
            withoutOneMonth.start();
            SubscriptionData error = null;
            // Polls like next, but on the new model, stopping as soon as any value appears.
            for (int i = 0; i < 500 && error == null; i++) {
                ShadowLooper.idleMainLooper();
                error = withoutOneMonth.getSubscriptionData().getValue();
                Thread.sleep(10);
            }
            assertEquals(PurchaseResult.Error, error.getBillResult());
        } finally {
            BillingClient.PRICE_LIST.put("subscription_1m_1", oneMonth);
        }
    }

    @Test
    public void purchaseFlowEndsAsUserCancel() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        model.start();
        SubscriptionData offers = next(null);
        // No purchase has been given, so the flow ends as a user cancel and the pro flag stays
        // off.
        model.makePurchase(activity, offers.getSubscriptionDetails().get(0));
        SubscriptionData result = next(offers);
        assertEquals(PurchaseResult.UserCancelled, result.getBillResult());
        assertFalse(result.isPro());
        assertFalse(Preferences.INSTANCE.getProUser());
    }

    @Test
    public void purchaseWithBadSignatureDoesNotMakeUserPro() throws Exception {
        // This purchase carries a signature that does not verify against its JSON, so the result
        // is Failed rather than pro.
        BillingClient.givePurchase(new Purchase(
                "{\"productId\":\"subscription_1m_1\",\"purchaseToken\":\"token-1\"}", "c2lnbmF0dXJl"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        model.start();
        SubscriptionData offers = next(null);
        assertEquals(PurchaseResult.OK, offers.getBillResult());
        // A waiting purchase does not make the starting state pro.
        assertFalse(offers.isPro());
        // Index 2 is the one-month offer, matching the productId in the purchase JSON.
        model.makePurchase(activity, offers.getSubscriptionDetails().get(2));
        SubscriptionData result = next(offers);
        assertEquals(PurchaseResult.Failed, result.getBillResult());
        assertFalse(result.isPro());
        assertFalse(Preferences.INSTANCE.getProUser());
    }
}
