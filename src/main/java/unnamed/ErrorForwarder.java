package unnamed;

public final class ErrorForwarder extends ErrorCallback {
    public final TwoArgFunction onError;

    public ErrorForwarder(TwoArgFunction onError) {
        this.onError = onError;
    }

    @Override
    public final boolean isCancellable() {
        return false;
    }

    @Override
    public final void handleError(Throwable cause) {
        this.onError.invoke(cause);
    }
}
