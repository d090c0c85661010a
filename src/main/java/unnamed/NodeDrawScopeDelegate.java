package unnamed;

/**
 * Scope passed to DrawingNode.draw. All drawing and unit conversions go through one
 * CanvasDrawingScope, while drawNode tracks the node being drawn so drawContent knows where to
 * continue.
 */
public final class NodeDrawScopeDelegate implements ContentDrawingScope {
    public final CanvasDrawingScope canvasDrawScope;
    public DrawingNode drawNode;

    public NodeDrawScopeDelegate() {
        this.canvasDrawScope = new CanvasDrawingScope();
    }

    @Override
    public final void drawRoundRect(long j, long j2, long j3, long j4, DrawingStyle style) {
        this.canvasDrawScope.drawRoundRect(j, j2, j3, j4, style);
    }

    @Override
    public final void drawLine(long j, long j2, long j3, float f, int i, LineEffect effect) {
        this.canvasDrawScope.drawLine(j, j2, j3, f, i, effect);
    }

    @Override
    public final float toPx(float f) {
        // Multiplies by density directly. At density 2.5, a value of 16 gives 40.
        return this.canvasDrawScope.getDensity() * f;
    }

    @Override
    public final float toDp(float f) {
        return this.canvasDrawScope.toDp(f);
    }

    @Override
    public final void drawArc(long j, float f, float f2, long j2, long j3, DrawingStyle style) {
        this.canvasDrawScope.drawArc(j, f, f2, j2, j3, style);
    }

    @Override
    public final DrawingContext getDrawContext() {
        return this.canvasDrawScope.drawContext;
    }

    /**
     * Captures the current drawNode so the recorded block stays tied to this node, even after
     * drawNode is later restored.
     */
    @Override
    public final void record(DrawingLayer layer, long j, DrawBlock block) {
        DrawingNode node = this.drawNode;
        layer.record(this, getLayoutDirection(), j, new LayerDrawAction(this, node, block, (byte) 9));
    }

    @Override
    public final float toPx(long j) {
        return this.canvasDrawScope.toPx(j);
    }

    @Override
    public final void drawImage(ImageData image, long j, long j2, long j3, float f, ColorTransform transform, int i) {
        this.canvasDrawScope.drawImage(image, j, j2, j3, f, transform, i);
    }

    @Override
    public final int roundToPx(float f) {
        return this.canvasDrawScope.roundToPx(f);
    }

    @Override
    public final float getDensity() {
        return this.canvasDrawScope.getDensity();
    }

    public final void drawContent() {
        CanvasDrawingScope drawScope = this.canvasDrawScope;
        DrawingContext drawingContext = drawScope.drawContext;
        DrawingCanvas canvas = drawScope.drawContext.getCanvas();
        DrawingNode node = this.drawNode;
        if (node != null) {
            ModifierNode modifierNode = (ModifierNode) node;
            // Find the next draw node among the children, stopping at a layout node boundary.
            ModifierNode next = modifierNode.node.child;
            // next stays set only if a draw node (bit 4) comes before a layout node (bit 2). The
            // aggregate check skips the walk when nothing further down the chain draws.
            search: {
                if (next != null && (next.aggregateChildKindSet & 4) != 0) {
                    for (; next != null; next = next.child) {
                        int kindSet = next.kindSet;
                        if ((kindSet & 2) != 0) {
                            break;
                        }
                        if ((kindSet & 4) != 0) {
                            break search;
                        }
                    }
                }
                next = null;
            }
            if (next != null) {
                NodeVector pending = null;
                // Draws the first draw node found. Delegating nodes are expanded: a single draw
                // delegate is followed directly, and several go onto the pending stack.
                while (next != null) {
                    if (next instanceof DrawingNode) {
                        DrawingNode childNode = (DrawingNode) next;
                        DrawingLayer layer = (DrawingLayer) drawingContext.graphicsLayer;
                        NodeCoordinator coordinator = NodeUtils.requireCoordinator(childNode, 4);
                        long size = IntSizes.toSize(coordinator.measuredSize);
                        LayoutTreeNode layoutNode = coordinator.layoutNode;
                        layoutNode.getClass();
                        // The child draw node is drawn through its owner's shared draw scope. It
                        // uses the same canvas and current graphics layer, sized to its
                        // coordinator's measured size.
                        Owners.requireOwner(layoutNode).getSharedDrawScope().drawDirect(canvas, size, coordinator, childNode, layer);
                    } else if ((next.kindSet & 4) != 0 && next instanceof DelegatingNode) {
                        ModifierNode delegate = ((DelegatingNode) next).delegate;
                        int count = 0;
                        for (; delegate != null; delegate = delegate.child) {
                            if ((delegate.kindSet & 4) != 0) {
                                // The first match is held in next. Once a second match appears,
                                // the first is moved to pending, so every match ends up on the
                                // stack.
                                if (++count == 1) {
                                    next = delegate;
                                } else {
                                    if (pending == null) {
                                        pending = new NodeVector(new ModifierNode[16]);
                                    }
                                    if (next != null) {
                                        pending.add(next);
                                        next = null;
                                    }
                                    pending.add(delegate);
                                }
                            }
                        }
                        if (count == 1) {
                            continue;
                        }
                    }
                    // Continues with a node taken from pending. The loop ends once next is null.
                    next = NodeUtils.pop(pending);
                }
                return;
            }
            // No further draw node exists in this chain, so the coordinator draws the remaining
            // content. When this node is the coordinator's tail, drawing moves to the wrapped
            // coordinator.
            NodeCoordinator coordinator = NodeUtils.requireCoordinator(node, 4);
            if (coordinator.getTail() == modifierNode.node) {
                coordinator = coordinator.wrapped;
                coordinator.getClass();
            }
            coordinator.draw(canvas, (DrawingLayer) drawingContext.graphicsLayer);
            return;
        }
        // drawNode is null unless a drawDirect call has set it.
        throw Errors.illegalState("Attempting to drawContent for a `null` node. This usually means that a call to ContentDrawScope#drawContent() has been captured inside a lambda, and is being invoked outside of the draw pass. Capturing the scope this way is unsupported - if you are trying to record drawContent with graphicsLayer.record(), make sure you are using the GraphicsLayer#record function within DrawScope, instead of the member function on GraphicsLayer.");
    }

    // Draws the node with this scope, restoring the previous draw state afterwards.
    public final void drawDirect(DrawingCanvas canvas, long size, NodeCoordinator coordinator, DrawingNode node, DrawingLayer layer) {
        DrawingNode previousNode = this.drawNode;
        // Density, direction, canvas, size and layer are saved before being overwritten. The
        // finally block restores them even if draw throws, so a nested call hands the outer node
        // its own context back.
        this.drawNode = node;
        Direction layoutDirection = coordinator.layoutNode.layoutDirection;
        DrawingContext drawingContext = this.canvasDrawScope.drawContext;
        DensityScope previousDensity = drawingContext.getDensity();
        Direction previousDirection = drawingContext.getLayoutDirection();
        DrawingCanvas previousCanvas = drawingContext.getCanvas();
        long previousSize = drawingContext.getSize();
        DrawingLayer previousLayer = (DrawingLayer) drawingContext.graphicsLayer;
        drawingContext.setDensity(coordinator);
        drawingContext.setLayoutDirection(layoutDirection);
        drawingContext.setCanvas(canvas);
        drawingContext.setSize(size);
        drawingContext.graphicsLayer = layer;
        // The save/restore pair keeps transforms and clips applied by the node from reaching later
        // drawing on the same canvas.
        canvas.save();
        try {
            node.draw(this);
        } finally {
            canvas.restore();
            drawingContext.setDensity(previousDensity);
            drawingContext.setLayoutDirection(previousDirection);
            drawingContext.setCanvas(previousCanvas);
            drawingContext.setSize(previousSize);
            drawingContext.graphicsLayer = previousLayer;
        }
        this.drawNode = previousNode;
    }

    @Override
    public final long getCenter() {
        return this.canvasDrawScope.getCenter();
    }

    @Override
    public final long getSize() {
        return this.canvasDrawScope.getSize();
    }

    @Override
    public final void drawPath(PathShape path, long j, DrawingStyle style) {
        this.canvasDrawScope.drawPath(path, j, style);
    }

    @Override
    public final void drawRect(PaintBrush brush, long j, long j2, float f, DrawingStyle style) {
        this.canvasDrawScope.drawRect(brush, j, j2, f, style);
    }

    @Override
    public final Direction getLayoutDirection() {
        return this.canvasDrawScope.drawParams.layoutDirection;
    }

    @Override
    public final void drawRect(long j, long j2, long j3, float f, ColorTransform transform, int i) {
        this.canvasDrawScope.drawRect(j, j2, j3, f, transform, i);
    }

    @Override
    public final long toSize(long j) {
        return this.canvasDrawScope.toSize(j);
    }

    @Override
    public final void drawPath(PathShape path, PaintBrush brush, float f, DrawingStyle style, int i) {
        this.canvasDrawScope.drawPath(path, brush, f, style, i);
    }

    @Override
    public final float toDp(long j) {
        return this.canvasDrawScope.toDp(j);
    }

    @Override
    public final float getFontScale() {
        return this.canvasDrawScope.getFontScale();
    }

    @Override
    public final void drawCircle(long j, float f, long j2, DrawingStyle style) {
        this.canvasDrawScope.drawCircle(j, f, j2, style);
    }

    @Override
    public final long toSp(float f) {
        return this.canvasDrawScope.toSp(f);
    }

    @Override
    public final void drawRoundRect(PaintBrush brush, long j, long j2, long j3, float f, DrawingStyle style) {
        this.canvasDrawScope.drawRoundRect(brush, j, j2, j3, f, style);
    }

    @Override
    public final long dpToSp(float f) {
        return this.canvasDrawScope.dpToSp(f);
    }

    @Override
    public final long toDpSize(long j) {
        return this.canvasDrawScope.toDpSize(j);
    }

    @Override
    public final float toDp(int i) {
        return this.canvasDrawScope.toDp(i);
    }
}
