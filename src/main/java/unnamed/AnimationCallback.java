/*
 * Implements one TwoArgFunction whose invoke runs one of three unrelated frame steps, chosen by
 * kind, which each constructor fixes. The steps are: draw an outline over the content, place a
 * child at a horizontal offset, or advance a fling by one frame and report the distance moved.
 * Each constructor stores its two collaborators in the untyped target and argument fields. invoke
 * casts them back, together with its incoming value, so a callback must only be invoked with the
 * value type that its branch expects. Every branch returns CoroutineSingletons.INSTANCE.
 */
package unnamed;

public final class AnimationCallback implements TwoArgFunction {

    /**
     * Set only by the constructors: 0 for the outline constructor, 1 for the placement one and 2
     * for the fling one; invoke sends any value other than 0 or 1 to the fling branch.
     */
    public final byte kind;       // opcode
    public final float amount;
    public final Object target;
    public final Object argument;

    public AnimationCallback(float amount, ShapeOutline outline, FillBrush brush) {
        kind = 0;
        this.amount = amount;
        target = outline;
        argument = brush;
    }

    public AnimationCallback(Placeable placeable, SlideNode node, float amount) {
        kind = 1;
        target = placeable;
        argument = node;
        this.amount = amount;
    }

    public AnimationCallback(FlingState state, float amount, DeltaCallback onDelta) {
        kind = 2;
        target = state;
        this.amount = amount;
        argument = onDelta;
    }

    @Override
    public final Object invoke(Object value) {
        byte kind = this.kind;

        CoroutineSingletons unit = CoroutineSingletons.INSTANCE;

        Object argument = this.argument;
        float amount = this.amount;
        Object target = this.target;

        switch (kind) {
            case 0:
                ShapeOutline outline = (ShapeOutline) target;
                FillBrush brush = (FillBrush) argument;
                NodeDrawScopeDelegate scope = (NodeDrawScopeDelegate) value;

                // The content is drawn first so the outline lands on top of it; the translate by
                // amount along x and the 45-degree rotate apply only to the outline.
                scope.drawContent();
                ContextHandle context = scope.drawScope.drawContext;
                long size = context.getSize();
                context.getCanvas().save();
                try {
                    DrawTransform transform = (DrawTransform) context.transform;
                    transform.translate(amount, 0.0F);
                    transform.rotate(45.0F, 0L);
                    OutlineDrawing.draw(scope, outline, brush);
                } finally {
                    CanvasHelpers.restore(context, size);
                }
                break;
            case 1:
                Placeable placeable = (Placeable) target;
                SlideNode node = (SlideNode) argument;
                PlacementScope placement = (PlacementScope) value;
                AnimatedValue offset = node.offset;
                // x is the node's animated offset truncated to int when there is one, and amount
                // otherwise; an offset of 12.7 places the child at x = 12, y = 0.
                PlacementScope.place(placement, placeable, offset != null ? (int) ((Number) offset.getValue()).floatValue() : (int) amount, 0);
                break;
            default:
                FlingState state = (FlingState) target;
                DeltaCallback onDelta = (DeltaCallback) argument;
                long frameNanos = (Long) value;
                long startNanos = state.lastFrameNanos;
                // Long.MIN_VALUE marks that no frame has been seen yet; the first frame then
                // counts as its own start, so the elapsed time is 0.
                if (startNanos == Long.MIN_VALUE) {
                    state.lastFrameNanos = frameNanos;
                    startNanos = frameNanos;
                }
                FloatVector current = new FloatVector(state.current);
                FloatVector goal = FlingState.TARGET;
                long playTime;
                // A zero amount jumps straight to the animation's full duration; otherwise the
                // time since the previous frame is divided by amount, so 16,000,000 ns with amount
                // 2 gives a playTime of 8,000,000.
                if (amount == 0.0F) {
                    playTime = state.animation.getDurationNanos(new FloatVector(state.current), goal, state.velocity);
                } else {
                    playTime = MathUtils.roundToLong((frameNanos - startNanos) / amount);
                }
                // Each frame restarts the animation from the current value toward
                // FlingState.TARGET with the stored velocity, so playTime spans only one frame
                // step.
                float next = ((FloatVector) state.animation.getValueFromNanos(playTime, current, goal, state.velocity)).value;
                state.velocity = (FloatVector) state.animation.getVelocityFromNanos(playTime, current, goal, state.velocity);
                state.lastFrameNanos = frameNanos;
                float previous = state.current;
                state.current = next;
                // Reports the distance moved this frame as previous minus next; moving from 100 to
                // 80 sends 20.
                onDelta.invoke(previous - next);
        }

        return unit;
    }

}
