/*
 * Lazily builds one PreferenceStore per wrapper and returns that same instance to every later
 * caller. The first call takes lock, checks client again, then calls PreferenceStoreFactory.create
 * with config, the list that factory returns for the application context, the cache scope and a
 * ContextBoundTask. Later calls read client without locking and return it directly.
 */
package unnamed;

// The preferences-DataStore delegate that was merged into BillingClientWrapper; library code, out of the build.
public final class BillingClientWrapper {
    public BillingClientWrapper(String appName, HandlerConfig config, TwoArgFunction factory, CoroutineScope cache) {
        this.appName = appName;
        this.config = config;
        this.factory = factory;
        this.cache = cache;
        this.lock = new Object();
    }

    public final Object getOrInitClient(Object obj, PreferenceEntry preferenceEntry) {
        Context context = (Context) obj;
        // getClass() is called only so that a null context or entry throws NullPointerException
        // before any lock is taken.
        context.getClass();
        preferenceEntry.getClass();
        PreferenceStore store = (PreferenceStore) this.client;
        if (store == null) {
            PreferenceStore created;
            synchronized (this.lock) {
                // Re-checking under the lock means that when two threads both saw null above, only
                // the first one creates a store.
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
}
