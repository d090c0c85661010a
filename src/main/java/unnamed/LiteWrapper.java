package unnamed;

public final class LiteWrapper extends LiteWrapperBase {
    public LiteWrapper(LiteMessage liteMsg) {
        super(liteMsg);
    }
}
