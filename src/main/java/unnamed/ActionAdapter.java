/*
 * Forwards each observed payload to the wrapped callback, after getClass throws
 * NullPointerException for a null payload.
 */
package unnamed;

public final class ActionAdapter extends Observer {

    public final Callback callback;

    public ActionAdapter(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void observe(Payload payload) {
        payload.getClass();
        this.callback.invoke(payload);
    }
}
