/*
 * Play's new-purchase updates and its purchase-query results go through one filter. The filter
 * keeps items whose first product id is among the wrapper's configured ids and whose signature
 * verifies. It then passes the kept list to the wrapper's factory as BillingCallbacks.
 */
package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the wrapper's callbacks the purchased items of its products whose signature verifies
 * against its key, both for new purchases and for those that Play already holds.
 */
public final class PurchasesListener implements PurchasesUpdatedListener, PurchasesResponseListener {
    public final BillingClientWrapper wrapper;

    public PurchasesListener(BillingClientWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // Updates take the same path as query results, so both reach onPurchases filtered the same
        // way.
        onQueryPurchasesResponse(result, purchases);
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        // On an error code or a null list, onPurchases is not called at all; an OK result with
        // nothing matching calls it with an empty list.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        List<Purchase> verified = new ArrayList<>();
        for (Purchase purchase : purchases) {
            // Pending and other non-PURCHASED states are dropped before the id and signature
            // checks run.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                    && ((List) this.wrapper.config).contains(BillingClientWrapper.firstProductId(purchase))
                    && BillingClientWrapper.verifySignature(purchase, this.wrapper.appName)) {
                verified.add(purchase);
            }
        }
        ((BillingCallbacks) this.wrapper.factory).onPurchases(verified);
    }
}
