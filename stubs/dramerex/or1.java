package dramerex;

/**
 * Stand-in for the ads SDK's interstitial ad, which is not here: no ad ever loads, so none is
 * shown and nothing reaches its callback.
 */
public final class or1 {
    public Object callback;

    public final void setAdEventCallback(Object callback) {
        this.callback = callback;
    }
}
