package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;

/** Kind 10: once the billing connection is set up, asks Play for the wrapper's one-time purchases. */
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
        if (client != null && result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build();
            client.queryPurchasesAsync(params, new PurchasesListener(this.wrapper));
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }
}
