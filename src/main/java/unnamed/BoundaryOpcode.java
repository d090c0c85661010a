/*
 * A shared operation that reads a slot source and an input from its arguments, resolves the input
 * against the source, and writes the result into the slot writer between beginEdit and endEdit.
 */
package unnamed;

public final class BoundaryOpcode extends Operation {
    public BoundaryOpcode(int i, int j, int k) {
        super(i, j, k);
    }

    /**
     * The three constructor values go to Operation unchanged.
     */
    public static final BoundaryOpcode INSTANCE = new BoundaryOpcode(0, 2, 1);

    @Override
    public final void execute(OperationArgs opcodeParameters, Applier instructionBuilder, SlotWriter ctx, RememberTracker console, ErrorContext program) {
        SlotSource operatingMode = (SlotSource) opcodeParameters.getObject(1);
        SlotInput hostname = (SlotInput) opcodeParameters.getObject(0);
        ctx.beginEdit();
        // Null check: a null argument 0 throws a NullPointerException before resolve runs.
        hostname.getClass();

        Object result = operatingMode.resolve(hostname);
        ctx.writeSlot(operatingMode, result);
        ctx.endEdit();
    }
}
