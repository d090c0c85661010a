package unnamed;

/** Skeleton row: a square block, one or two line blocks and a divider below. */
public final class ArticleHeader implements Composable {
    public final boolean compact;
    public final long background;

    public ArticleHeader(long background, boolean compact) {
        this.compact = compact;
        this.background = background;
    }

    @Override
    public final Object invoke(Object scopeArg, Object keyArg, Object composerArg, Object changedArg) {
        RoundedShape rounded = Shapes.ROUNDED;
        ColumnItemScope scope = (ColumnItemScope) scopeArg;
        ((Integer) keyArg).getClass();
        UiComposer composer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        scope.getClass();
        if (composer.shouldRender(changed & 1, (changed & 0x81) != 128)) {
            FillModifier fillWidth = Sizes.FILL_WIDTH;
            boolean compact = this.compact;
            UiModifier rowModifier = Sizes.height(fillWidth, compact ? 64.0F : 72.0F);
            VerticalAlignment centerVertical = Alignments.CENTER_VERTICAL;
            RowPolicy rowPolicy = Rows.measurePolicy(Arrangements.START, centerVertical, composer, 48);
            int rowKeyHash = Long.hashCode(composer.compoundKey);
            LocalMap rowLocals = composer.currentLocals();
            UiModifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
            UiNode.COMPANION.getClass();
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeFactory factory = NodeFactories.DEFAULT;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.reuseNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.MEASURE_POLICY;
            dramerex.qp1.h(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocals = NodeSetters.LOCALS;
            dramerex.qp1.h(setLocals, composer, rowLocals);
            Integer rowKeyHashValue = rowKeyHash;
            NodeSetter setKeyHash = NodeSetters.KEY_HASH;
            dramerex.qp1.h(setKeyHash, composer, rowKeyHashValue);
            dramerex.qp1.g(composer);
            NodeSetter setModifier = NodeSetters.MODIFIER;
            dramerex.qp1.h(setModifier, composer, rowMaterialized);
            BaseModifier base = BaseModifier.INSTANCE;
            UiModifier squareModifier = Sizes.size(Paddings.padding(base, 24.0F, 0.0F, 0.0F, 0.0F, 14), 40.0F);
            RectShape rect = RectShapes.RECT;
            long background = this.background;
            Boxes.box(Backgrounds.background(squareModifier, background, rect), composer, 0);
            if (compact) {
                composer.startGroup(766342836);
                // single line filling the remaining width
                Boxes.box(Backgrounds.background(Sizes.height(Paddings.padding(base, 16.0F, 0.0F, 24.0F, 0.0F, 10).then(new WeightModifier(1.0F, true)), 14.0F), background, rounded), composer, 0);
                composer.endGroup(false);
            } else {
                composer.startGroup(766788182);
                UiModifier columnModifier = Paddings.padding(fillWidth, 16.0F, 0.0F, 24.0F, 0.0F, 10);
                ColumnPolicy columnPolicy = Columns.measurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
                int columnKeyHash = Long.hashCode(composer.compoundKey);
                LocalMap columnLocals = composer.currentLocals();
                UiModifier columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.reuseNode();
                }
                dramerex.qp1.h(setMeasurePolicy, composer, columnPolicy);
                dramerex.qp1.h(setLocals, composer, columnLocals);
                NodeUpdates.setKeyHash(columnKeyHash, composer, setKeyHash, composer);
                dramerex.qp1.h(setModifier, composer, columnMaterialized);
                Boxes.box(Backgrounds.background(Sizes.height(fillWidth, 16.0F), background, rounded), composer, 0);
                Boxes.box(Backgrounds.background(Sizes.height(Paddings.padding(base, 0.0F, 8.0F, 0.0F, 0.0F, 13).then(fillWidth), 14.0F), background, rounded), composer, 0);
                composer.endGroup(true);
                composer.endGroup(false);
            }
            composer.endGroup(true);
            Dividers.horizontal(Paddings.padding(base, 80.0F, 0.0F, 24.0F, 0.0F, 10), 0.0F, Colors.withAlpha(0.5F, ((ThemeValues) composer.consume(ThemeLocals.THEME)).colors.outline), composer, 6, 2);
        } else {
            composer.skipGroup();
        }
        return UnitValue.INSTANCE;
    }
}
