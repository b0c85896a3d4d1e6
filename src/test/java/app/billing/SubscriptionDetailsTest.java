/*
 * Checks that SubscriptionDetails splits a formatted store price into its currency symbol and
 * amount, and that it refuses a billing period it does not handle.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import com.android.billingclient.api.SkuDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionDetailsTest {
    @Test
    public void splitsCurrencyAndRefusesUnknownPeriod() {
        Context context = RuntimeEnvironment.getApplication();
        SubscriptionDetails details = new SubscriptionDetails(context,
                new SkuDetails("subscription_1m_1", "NT$90.00", 90_000_000L, "P1M"), 90_000_000L);
        assertEquals("NT$", details.getPrice());
        assertEquals("90.00", details.getAmount());
        // The weekly period P1W is not among the accepted periods, so construction throws.
        assertThrows(IllegalArgumentException.class, () -> new SubscriptionDetails(context,
                new SkuDetails("subscription_1w_1", "$1.00", 1_000_000L, "P1W"), 4_000_000L));
    }
}
