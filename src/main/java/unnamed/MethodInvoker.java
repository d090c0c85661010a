/*
 * Stores render arguments and, when invoked, passes them with a flag value to one of two
 * CoroutineBuilders render calls. Which call is used is fixed by the constructor: the one taking
 * the model first sets variant 1, and the one taking the boolean first sets variant 0.
 */
package unnamed;

public final class MethodInvoker implements Invoker {
    public final ContentModel cl;
    public final String id;
    public final String signature;
    public final Action type;
    public final boolean useCache;
    public final byte variant;

    public MethodInvoker(ContentModel model, String id, String signature, Action action, boolean useCache, int mask) {
        this.variant = 1;
        this.cl = model;
        this.id = id;
        this.signature = signature;
        this.type = action;
        this.useCache = useCache;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                RenderContext renderContext = (RenderContext) obj;
                ((Integer) obj2).intValue();
                CoroutineBuilders.renderPrimary(FlagUtils.updateFlags(0x00000041), this.type, renderContext, this.cl, this.id, this.signature, this.useCache);
                return UnitResult.INSTANCE;
            // Variant 1 reaches this branch and renders through renderSecondary, with flag input
            // 0x9 instead of the 0x41 used above.
            default:
                RenderContext renderContext2 = (RenderContext) obj;
                ((Integer) obj2).intValue();
                CoroutineBuilders.renderSecondary(FlagUtils.updateFlags(0x00000009), this.type, renderContext2, this.cl, this.id, this.signature, this.useCache);
                return UnitResult.INSTANCE;
        }
    }

    public MethodInvoker(boolean useCache, ContentModel model, String id, String signature, Action action, int mask) {
        this.variant = 0;
        this.useCache = useCache;
        this.cl = model;
        this.id = id;
        this.signature = signature;
        this.type = action;
    }
}
