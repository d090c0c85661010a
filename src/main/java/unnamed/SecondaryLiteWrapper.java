package unnamed;

public final class SecondaryLiteWrapper extends LiteWrapperSuper {
    public SecondaryLiteWrapper(GeneratedMessageBase gmb) {
        super(gmb);
    }
}
