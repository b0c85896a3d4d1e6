/*
 * Builds a map of subscription products keyed by product id from a JSON array held in remote
 * config. If the remote value is empty, a built-in array of three ids is used instead.
 * loadProducts fetches the string, and parseProducts turns each element's product_id into a
 * Product. A JSON error is rethrown unchecked through sneakyThrow.
 */
package app.darkmode;

import app.ads.support.RemoteConfig;

import app.billing.Product;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public final class ProductCatalog {
    private final Map<String, Product> parseProducts(String data) {
        try {
            Map<String, Product> products = new HashMap<>();
            JSONArray productsJsonArray = new JSONArray(data);
            int length = productsJsonArray.length();
            for (int i = 0; i < length; i++) {
                String productId = productsJsonArray.getJSONObject(i).getString("product_id");
                // A repeated product_id overwrites the earlier entry, so the map holds one Product
                // per distinct id.
                products.put(productId, new Product(productId));
            }
            return products;
        } catch (JSONException e) {
            // sneakyThrow never returns; the throw keyword only lets this catch block end the
            // method.
            throw sneakyThrow(e);
        }
    }

    public final Map<String, Product> loadProducts() {
        String data = RemoteConfig.INSTANCE.getSubscriptionProducts();
        // Only an empty string selects the built-in array; non-empty malformed data reaches
        // parseProducts and throws there.
        return parseProducts(data.isEmpty()
                ? "\n    [\n      {\n        \"product_id\": \"subscription_1y_1\"\n      },\n      {\n        \"product_id\": \"subscription_6m_1\"\n      },\n      {\n        \"product_id\": \"subscription_1m_1\"\n      }\n    ]\n"
                : data);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
