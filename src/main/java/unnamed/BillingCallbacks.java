/*
 * The contract for billing results: only the purchases method must be implemented.
 */
package unnamed;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.List;

/** Told of the purchases of the wrapper's products that Play holds and whose signature checks out, and of each product's details. */
public interface BillingCallbacks {
    void onPurchases(List<Purchase> verified);

    /**
     * Empty by default, so listeners that need no product details can leave it out.
     */
    default void onProductDetails(ProductDetails details) {
    }
}
