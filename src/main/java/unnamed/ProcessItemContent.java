/*
 * Composable content for one process row, invoked with a composer and a change mask. When sizeRaw
 * holds a real packed size, it emits a layout node: a row padded from sizeRaw, with its
 * arrangement chosen by selected, containing a toggle control. Otherwise it draws the toggle
 * control directly on the given modifier. In both branches the toggle's action is an
 * ItemStateAction that is remembered across recompositions and rebuilt only when state changes.
 */
package unnamed;

public final class ProcessItemContent implements BinaryFunction {

    public final long sizeRaw;
    public final boolean selected;
    public final UiModifier modifier;
    public final ItemState state;

    public ProcessItemContent(long sizeRaw, boolean selected, UiModifier modifier, ItemState state) {
        this.sizeRaw = sizeRaw;
        this.selected = selected;
        this.modifier = modifier;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int changed = (Integer) obj2;
        // When shouldExecute rejects these bits, the whole body is skipped to the group end.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            long sizeRaw = this.sizeRaw;
            boolean selected = this.selected;
            UiModifier modifier = this.modifier;
            ItemState state = this.state;
            EmptyMarker empty = ComposerKeys.EMPTY;
            // The packed value of two unspecified (NaN) halves.
            if (sizeRaw != 9205357640488583168L) {
                composer.startReplaceGroup(3458246);
                // A selected row places its children at the end, and an unselected row places them
                // at the start.
                RowArrangement arrangement = selected ? ProfileAccessHelpers.arrangementEnd : ProfileAccessHelpers.arrangementStart;
                // The horizontal and vertical halves of sizeRaw become the first two padding
                // values, and the other two are 0.
                UiModifier padded = PaddingModifiers.padding(modifier, PackedPair.horizontal(sizeRaw), PackedPair.vertical(sizeRaw), 0.0f, 0.0f, 12);
                RowMeasurePolicy policy = RowPolicies.measurePolicy(arrangement, Alignments.centerVertically, composer, 0);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                LocalValuesMap locals = composer.currentLocals();
                UiModifier materialized = ModifierHelpers.materialize(composer, padded);
                UiNode.COMPANION.getClass();
                composer.startNode();
                // A new layout node is created while the composer is inserting; otherwise the
                // existing node at this position is reused.
                if (composer.inserting) {
                    composer.createNode(NodeConstructors.LAYOUT_NODE);
                } else {
                    composer.useNode();
                }
                // The measure policy, locals, key hash and modifier are written onto the node
                // before its child toggle is composed.
                dramerex.qp1.h(NodeSetters.SET_MEASURE_POLICY, composer, policy);
                dramerex.qp1.h(NodeSetters.SET_LOCALS, composer, locals);
                Integer keyHashValue = keyHash;
                dramerex.qp1.h(NodeSetters.SET_COMPOSITE_KEY_HASH, composer, keyHashValue);
                dramerex.qp1.g(composer);
                dramerex.qp1.h(NodeSetters.SET_MODIFIER, composer, materialized);
                boolean stateChanged = composer.changed(state);
                Object remembered = composer.rememberedValue();
                // The action is rebuilt when state changed or when nothing has been remembered
                // yet; otherwise the toggle receives the same action object across recompositions.
                if (stateChanged || remembered == empty) {
                    remembered = new ItemStateAction(state, (byte) 0);
                    composer.updateRememberedValue(remembered);
                }
                Action action = (Action) remembered;
                UiHelpers.toggleControl(ModifierCompanion.INSTANCE, action, selected, composer, 6);
                // The first end, with true, closes the node, and the second closes the replace
                // group opened above.
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(4389176);
                boolean stateChanged = composer.changed(state);
                Object remembered = composer.rememberedValue();
                if (stateChanged || remembered == empty) {
                    // This branch builds its action with byte 1 instead of the 0 used in the
                    // padded branch.
                    remembered = new ItemStateAction(state, (byte) 1);
                    composer.updateRememberedValue(remembered);
                }
                UiHelpers.toggleControl(modifier, (Action) remembered, selected, composer, 0);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return VoidResult.INSTANCE;
    }
}
