package unnamed;

/**
 * Composable body for a clickable surface. It holds every surface parameter so invoke can rebuild
 * the modifier chain on each call.
 */
public final class ComposableContentLambda implements Invoker {
    public final Action onClick;
    public final float shadowElevation;
    public final boolean enabled;
    public final long color;
    public final OutlineStroke border;
    public final float tonalElevation;
    public final UiModifier modifier;
    public final ComposableBlock content;
    public final InteractionState interactionState;
    public final ShapeSpec shape;

    public ComposableContentLambda(UiModifier modifier, InteractionState interactionState, ShapeSpec shape, long color, float tonalElevation, OutlineStroke border, boolean enabled, Action onClick, float shadowElevation, ComposableBlock content) {
        this.modifier = modifier;
        this.interactionState = interactionState;
        this.shape = shape;
        this.color = color;
        this.tonalElevation = tonalElevation;
        this.border = border;
        this.enabled = enabled;
        this.onClick = onClick;
        this.shadowElevation = shadowElevation;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int intValue = (Integer) obj2;
        // The body runs unless shouldExecute says otherwise. When the low two bits equal 2 its
        // second argument is false and the group may be skipped.
        int changedBit = intValue & 1;
        if (composer.shouldExecute(changedBit, (intValue & 3) != 2)) {
            CompositionKey key = CompositionKeys.defaultKey;
            BaseModifier base = BaseModifier.INSTANCE;
            // Order matters here. Base and companion come first, then the shaped surface with
            // tonal colour, border and shadow, then click handling and semantics. The click
            // indication uses the same shape.
            UiModifier withBase = this.modifier.then(base);
            LocalKey localKey = IndicationLocals.localIndication;
            ((IndicationTheme) composer.consume(localKey)).getClass();
            UiModifier withCompanion = withBase.then(ModifierCompanion.INSTANCE);
            long surfaceColor = SurfaceStyles.containerColor(this.color, this.tonalElevation, composer);
            // Shadow elevation is converted to pixels with the current density. For example, 4 at
            // density 2 gives 8.
            float shadowPx = ((DensityScope) composer.consume(CompositionLocals.density)).toPx(this.shadowElevation);
            ShapeSpec surfaceShape = this.shape;
            UiModifier surface = SurfaceStyles.applySurface(withCompanion, surfaceShape, surfaceColor, this.border, shadowPx);
            ((IndicationTheme) composer.consume(localKey)).getClass();
            IndicationSpec indication = IndicationLocals.createIndication(0L, surfaceShape, 215);
            UiModifier clickable = Clickables.clickable(surface, this.interactionState, indication, this.enabled, null, this.onClick, 24);
            PropertySetter setter = new PropertySetter((byte) 5);
            UiModifier withSemantics = clickable.then(new SemanticsElement(setter));
            MeasurePolicyRef measurePolicy = BoxLayouts.measurePolicy(AlignmentValues.defaultAlignment, true);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer, withSemantics);
            UiNodeFactory.COMPANION.getClass();
            composer.startReusableNode();
            // A new node is created while inserting; otherwise the existing node is reused. The
            // setters below apply to that node either way.
            if (composer.inserting) {
                composer.createNode(LayoutTreeNode.FACTORY);
            } else {
                composer.useNode();
            }
            dramerex.qp1.h(NodeSetters.measurePolicySetter, composer, measurePolicy);
            dramerex.qp1.h(NodeSetters.localMapSetter, composer, localMap);
            Integer valueOf = Integer.valueOf(hashCode);
            dramerex.qp1.h(NodeSetters.keyHashSetter, composer, valueOf);
            dramerex.qp1.g(composer);
            dramerex.qp1.h(NodeSetters.modifierSetter, composer, materialized);
            // Content is composed between startReusableNode and endNode, so it becomes the
            // children of this box node.
            this.content.invoke(composer, Integer.valueOf(0));
            composer.endNode(true);
        } else {
            // Skipping keeps the group's previous output.
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}
