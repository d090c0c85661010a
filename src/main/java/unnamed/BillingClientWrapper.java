package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BillingClientWrapper {
    public final String appName;
    public final Object config;
    public final Object factory;
    public final Object cache;
    public final Object lock;
    public volatile Object client;

    public BillingClientWrapper(Context context, String appName, List list, BillingCallbacks callbacks) {
        context.getClass();
        appName.getClass();
        this.appName = appName;
        this.config = list;
        this.factory = callbacks;
        this.cache = new ConcurrentHashMap<>();
        this.lock = new AtomicBoolean(false);
        LoadCallback loadCallback = new LoadCallback((byte) 7);
        BillingClientBuilder builder = new BillingClientBuilder(context);
        builder.pendingPurchases = loadCallback;
        builder.purchasesListener = new PurchasesListener(this);
        if (builder.purchasesListener == null) {
            ProtoKeyDispatcher.throwIllegalArgumentMessage("Please provide a valid listener for purchases updates.");
            throw null;
        }
        if (builder.pendingPurchases == null) {
            ProtoKeyDispatcher.throwIllegalArgumentMessage("Pending purchases for one-time products must be supported.");
            throw null;
        }
        builder.pendingPurchases.getClass();
        PurchasesListener listener = builder.purchasesListener;
        LoadCallback pending = builder.pendingPurchases;
        BillingClientImpl billingClient;
        if (listener != null) {
            PurchasesListener currentListener = builder.purchasesListener;
            billingClient = builder.usesExtendedClient()
                    ? new ExtendedBillingClient(pending, context, currentListener, builder)
                    : new BillingClientImpl(pending, context, currentListener, builder);
        } else {
            billingClient = builder.usesExtendedClient()
                    ? new ExtendedBillingClient(pending, context, builder)
                    : new BillingClientImpl(pending, context, builder);
        }
        this.client = billingClient;
        BillingClientImpl current = (BillingClientImpl) this.client;
        if (current != null) {
            current.startConnection(new TaggedCallback(this, (byte) 10));
        }
    }

    public BillingClientWrapper(String appName, HandlerConfig config, TwoArgFunction factory, CoroutineScope cache) {
        this.appName = appName;
        this.config = config;
        this.factory = factory;
        this.cache = cache;
        this.lock = new Object();
    }

    public static String firstProductId(PurchaseRecord purchase) {
        ArrayList productIds = new ArrayList<>();
        JSONObject json = purchase.json;
        if (json.has("productIds")) {
            JSONArray array = json.optJSONArray("productIds");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    productIds.add(array.optString(i));
                }
            }
        } else if (json.has("productId")) {
            productIds.add(json.optString("productId"));
        }
        String first = (String) CollectionsKt.firstOrNull(productIds);
        return first == null ? "unknown_product" : first;
    }

    public final void consumePurchase(PurchaseRecord purchase, TwoArgFunction callback) {
        BillingClientImpl billingClient = (BillingClientImpl) this.client;
        if (billingClient == null) {
            BillingOutcomeBuilder builder = BillingOutcome.newBuilder();
            builder.responseCode = 6;
            builder.debugMessage = "Billing client not ready";
            callback.invoke(builder.build());
            return;
        }
        JSONObject json = purchase.json;
        String token = json.optString("token", json.optString("purchaseToken"));
        if (token != null) {
            ParamHolder params = new ParamHolder((byte) 12);
            params.value = token;
            billingClient.consume(params, new AdListener(callback, (byte) 2));
            return;
        }
        ProtoKeyDispatcher.throwIllegalArgumentMessage("Purchase token must be set");
    }

    public final void endConnection() {
        ((ConcurrentHashMap) this.cache).clear();
        ((AtomicBoolean) this.lock).set(false);
        BillingClientImpl billingClient = (BillingClientImpl) this.client;
        if (billingClient != null) {
            billingClient.endConnection();
        }
        this.client = null;
    }

    public final Object getOrInitClient(Object obj, PreferenceEntry preferenceEntry) {
        Context context = (Context) obj;
        context.getClass();
        preferenceEntry.getClass();
        PreferenceStore store = (PreferenceStore) this.client;
        if (store == null) {
            PreferenceStore created;
            synchronized (this.lock) {
                if ((PreferenceStore) this.client == null) {
                    Context applicationContext = context.getApplicationContext();
                    HandlerConfig handlerConfig = (HandlerConfig) this.config;
                    TwoArgFunction migrations = (TwoArgFunction) this.factory;
                    applicationContext.getClass();
                    this.client = PreferenceStoreFactory.create(handlerConfig, (List) migrations.invoke(applicationContext),
                            (CoroutineScope) this.cache, new ContextBoundTask(applicationContext, this, (byte) 11));
                }
                created = (PreferenceStore) this.client;
                created.getClass();
            }
            return created;
        }
        return store;
    }

    public static boolean verifySignature(PurchaseRecord purchase, String appName) {
        try {
            String originalJson = purchase.originalJson;
            originalJson.getClass();
            String signature = purchase.signature;
            signature.getClass();
            appName.getClass();
            if (!TextUtils.isEmpty(originalJson) && !TextUtils.isEmpty(appName) && !TextUtils.isEmpty(signature)) {
                PublicKey publicKey;
                try {
                    byte[] decoded = Base64.decode(appName, 0);
                    publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decoded));
                    publicKey.getClass();
                } catch (NoSuchAlgorithmException e) {
                    ErrorLog.report(e);
                    return false;
                } catch (InvalidKeySpecException e) {
                    throw new IOException(e);
                }
                try {
                    Signature verifier = Signature.getInstance("");
                    verifier.initVerify(publicKey);
                    byte[] bytes = originalJson.getBytes(CharsetHolder.DEFAULT_CHARSET);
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
        throw (T) thrown;
    }
}
