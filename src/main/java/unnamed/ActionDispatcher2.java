/*
 * Routes connection results for one client key. post wraps the outcome in a CallbackRunnable and
 * hands it to the manager's handler rather than running it on the calling thread. dispatchTo looks
 * up the connection registered under the key and reports the failure to it. The three-argument
 * constructor binds manager, client and key; the other fills the same fields with SizeLimit,
 * LoadFactor and SizedStore objects built from its int and float.
 */
package unnamed;

public final class ActionDispatcher2 implements ConnectionCallback {
    public final Object cacheStorage;
    public Object module;
    public final Object moduleByClass;
    public boolean moduleInstance;
    public final Object packageName;
    public Object auxiliary;

    public ActionDispatcher2(int i, float f, PoolOwner owner) {
        this.moduleByClass = owner;
        this.packageName = new SizeLimit(i);
        this.module = new LoadFactor(f);
        this.cacheStorage = new SizedStore(i);
    }

    /**
     * Does nothing when no connection is registered under the key, so a failure that arrives after
     * the connection is gone is dropped.
     */
    public final void dispatchTo(ConnectionOutcome outcome) {
        ClientConnection connection = (ClientConnection) ((ApiManager) this.cacheStorage).clientsByKey.get((ApiKey) this.packageName);
        if (connection != null) {
            connection.onConnectionFailed(outcome);
        }
    }

    @Override
    public final void post(ConnectionOutcome outcome) {
        ((ApiManager) this.cacheStorage).handler.post(new CallbackRunnable((byte) 10, this, outcome, false));
    }

    public ActionDispatcher2(ApiManager manager, ApiClient client, ApiKey key) {
        this.cacheStorage = manager;
        this.module = null;
        this.auxiliary = null;
        this.moduleInstance = false;
        this.moduleByClass = client;
        this.packageName = key;
    }
}
