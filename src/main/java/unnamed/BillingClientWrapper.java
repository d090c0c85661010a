/*
 * Wraps a Play Billing client for one app. The constructor builds the client with a purchases
 * listener and one-time pending purchases enabled, and starts connecting at once. consumePurchase
 * forwards consumption to the client, and endConnection clears the shared map and flag and drops
 * the client. After endConnection, consumePurchase reports an error through its callback instead
 * of calling the library. verifySignature is a static helper: it checks a purchase's JSON against
 * its signature using a Base64 X.509 RSA public key passed as a string.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;

import kotlin.collections.CollectionsKt;

public final class BillingClientWrapper {
    public final String appName;
    public final Object config;
    public final Object factory;
    public final Object cache;
    public final Object lock;
    /**
     * Volatile so that a null stored by endConnection is seen by threads that later call
     * consumePurchase.
     */
    public volatile Object client;

    public BillingClientWrapper(Context context, String appName, List list, BillingCallbacks callbacks) {
        context.getClass();
        appName.getClass();
        this.appName = appName;
        this.config = list;
        this.factory = callbacks;
        this.cache = new ConcurrentHashMap<>();
        this.lock = new AtomicBoolean(false);
        BillingClient billingClient = BillingClient.newBuilder(context)
                .setListener(new PurchasesListener(this))
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        // Stored before startConnection runs, so the connection callback can already reach the
        // client through this wrapper.
        this.client = billingClient;
        BillingClient current = (BillingClient) this.client;
        if (current != null) {
            // The byte 10 is passed to TaggedCallback together with this wrapper.
            current.startConnection(new TaggedCallback(this, (byte) 10));
        }
    }

    public static String firstProductId(Purchase purchase) {
        String first = (String) CollectionsKt.firstOrNull(purchase.getProducts());
        // Purchases with an empty product list get the fixed placeholder instead of null.
        return first == null ? "unknown_product" : first;
    }

    public final void consumePurchase(Purchase purchase, ConsumeResponseListener callback) {
        BillingClient billingClient = (BillingClient) this.client;
        if (billingClient == null) {
            // No client means endConnection has run. The callback still gets an answer, response
            // code 6 (the library's generic error) with the purchase token, so callers need no
            // separate null path.
            callback.onConsumeResponse(BillingResult.newBuilder().setResponseCode(6).setDebugMessage("Billing client not ready").build(), purchase.getPurchaseToken());
            return;
        }
        billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(), callback);
    }

    public final void endConnection() {
        ((ConcurrentHashMap) this.cache).clear();
        ((AtomicBoolean) this.lock).set(false);
        BillingClient billingClient = (BillingClient) this.client;
        if (billingClient != null) {
            billingClient.endConnection();
        }
        this.client = null;
    }

    public static boolean verifySignature(Purchase purchase, String appName) {
        try {
            String originalJson = purchase.getOriginalJson();
            // These getClass() calls act as null checks: a null JSON, signature or key string
            // throws NullPointerException, which the outer catch rethrows.
            originalJson.getClass();
            String signature = purchase.getSignature();
            signature.getClass();
            appName.getClass();
            // If any of the three strings is empty, nothing is decoded and the result is false.
            if (!TextUtils.isEmpty(originalJson) && !TextUtils.isEmpty(appName) && !TextUtils.isEmpty(signature)) {
                PublicKey publicKey;
                try {
                    // The appName argument is decoded as Base64 and read as an X.509-encoded RSA
                    // public key.
                    byte[] decoded = Base64.decode(appName, 0);
                    publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decoded));
                    publicKey.getClass();
                } catch (NoSuchAlgorithmException e) {
                    Log.e("IABUtil/Security", "RSA not available", e);
                    return false;
                } catch (InvalidKeySpecException e) {
                    // A malformed key is raised as a checked IOException. The outer catch passes
                    // it on through sneakyThrow, so callers get it even though it is not declared.
                    throw new IOException(e);
                }
                try {
                    Signature verifier = Signature.getInstance("");
                    verifier.initVerify(publicKey);
                    byte[] bytes = originalJson.getBytes(StandardCharsets.UTF_8);
                    bytes.getClass();
                    verifier.update(bytes);
                    return verifier.verify(Base64.decode(signature, 0));
                } catch (Exception e) {
                    return false;
                }
            }
            return false;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged and
        // this method never returns normally.
        throw (T) thrown;
    }
}
