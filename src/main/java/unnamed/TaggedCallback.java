/*
 * Billing setup listener: after a successful connection it starts two asynchronous Play queries
 * for one-time products. Purchases go to PurchasesListener, and product details go to the
 * wrapper's cache and callbacks. A failed setup or a disconnect is reported as a BillingStatus
 * when the wrapper's factory is a StatusNotifier.
 */
package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Kind 10: once the billing connection is set up, asks Play for the wrapper's one-time purchases
 * and its products' details, which it caches and hands to the wrapper's callbacks; a failed or
 * lost connection is reported to a {@link StatusNotifier}.
 */
public final class TaggedCallback implements BillingClientStateListener {
    public final BillingClientWrapper wrapper;
    public final byte kind;

    public TaggedCallback(BillingClientWrapper wrapper, byte kind) {
        this.wrapper = wrapper;
        this.kind = kind;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult result) {
        BillingClient client = (BillingClient) this.wrapper.client;
        // A null client is handled like a failed setup, so it reports NOT_READY even with an OK
        // code.
        if (client != null && result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build();
            // The two queries run independently; purchases may arrive before or after product
            // details.
            client.queryPurchasesAsync(params, new PurchasesListener(this.wrapper));
            List<QueryProductDetailsParams.Product> products = new ArrayList<>();
            // Every configured id becomes an INAPP product entry; each id is cast to String.
            for (Object id : (List) this.wrapper.config) {
                products.add(QueryProductDetailsParams.Product.newBuilder().setProductId((String) id).setProductType(BillingClient.ProductType.INAPP).build());
            }
            // Each returned item is cached under its product id, replacing an earlier entry for
            // the same id, before onProductDetails sees it.
            client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(), (detailsResult, details) -> {
                for (ProductDetails item : details) {
                    ((ConcurrentHashMap) this.wrapper.cache).put(item.getProductId(), item);
                    ((BillingCallbacks) this.wrapper.factory).onProductDetails(item);
                }
            });
        } else if (this.wrapper.factory instanceof StatusNotifier) {
            ((StatusNotifier) this.wrapper.factory).report(result.getResponseCode() == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE
                    ? BillingStatus.UNAVAILABLE : BillingStatus.NOT_READY);
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        // A factory that is not a StatusNotifier gets no report for a lost connection.
        if (this.wrapper.factory instanceof StatusNotifier) {
            ((StatusNotifier) this.wrapper.factory).report(BillingStatus.DISCONNECTED);
        }
    }
}
