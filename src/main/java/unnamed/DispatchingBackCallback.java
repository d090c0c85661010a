package unnamed;

public final class DispatchingBackCallback extends BackCallbackBase {
    public final Object context;
    public final byte type;

    public DispatchingBackCallback(Object context, byte type) {
        super(false);
        this.type = type;
        this.context = context;
    }

    private final void cancelPending() {
    }

    private final void progressBack(BackEvent backEvent) {
    }

    @Override
    public final void handleOnBackCancelled() {
        byte type = this.type;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.type) {
            case 0:
                ((CallbackHolder) this.context).onBack.invoke();
                return;
            case 1:
                ((Dispatcher) this.context).dispatch();
                throw null;
            default:
                ((BackHandler) this.context).invoke(this);
                return;
        }
    }

    @Override
    public final void handleOnBackProgressed(BackEvent backEvent) {
        byte type = this.type;
    }

    @Override
    public final void handleOnBackStarted(BackEvent backEvent) {
        byte type = this.type;
    }

    private final void startBack(BackEvent backEvent) {
    }

    public DispatchingBackCallback(BackHandler backHandler) {
        super(true);
        this.type = (byte) 2;
        this.context = backHandler;
    }
}
