/*
 * Implements one single-argument function whose body is chosen by the type byte, with payload
 * holding the captured object the chosen branch casts to its expected type. invoke reads both
 * fields and dispatches through one switch; each case casts arg and payload, does its work and
 * returns either a computed value or UnitValue.INSTANCE. The cases do not call each other, except
 * that case 17 builds new type-17 instances to recurse into linked nodes. The function keeps no
 * state of its own between calls, so one instance can be invoked repeatedly.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.CancellationSignal;
import android.view.View;
import android.view.ViewParent;

import java.util.Map;
import java.util.Set;

/**
 * Single-argument function whose behaviour is selected by {@link #type}.
 */
public final class MultiFunction implements TwoArgFunction {
    public final byte type;
    public final Object payload;

    // Formats edit commands, marking the one given here.
    public MultiFunction(TextEditCommand payload, ConstructorTag tag) {
        this.type = 20;
        this.payload = payload;
    }

    /**
     * Any type outside 0 through 28 reaches the default branch, which expects a FactoryRef payload
     * and a ScopeChain argument.
     */
    public MultiFunction(Object payload, byte type) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object arg) {
        byte type = this.type;
        Object found = null;
        boolean accepted = true;
        int index = 0;
        UnitValue unit = UnitValue.INSTANCE;
        Object payload = this.payload;
        switch (type) {
            // Compares by identity, so only the collection itself, not an equal one, prints as
            // "(this Collection)" instead of calling its own toString.
            case 0:
                return arg == (BaseCollection) payload ? "(this Collection)" : String.valueOf(arg);
            // Formats a map entry as key=value, printing "(this Map)" for either side that is the
            // map itself; e.g. entry (a, map) gives "a=(this Map)".
            case 1: {
                BaseMap map = (BaseMap) payload;
                Map.Entry entry = (Map.Entry) arg;
                Object key = entry.getKey();
                String keyText = key == map ? "(this Map)" : String.valueOf(key);
                StringBuilder builder = new StringBuilder(keyText).append('=');
                Object value = entry.getValue();
                return builder.append(value != map ? String.valueOf(value) : "(this Map)").toString();
            }
            // The locally stored context wins; when contextState holds null the context is looked
            // up from the node's locals.
            case 2: {
                ContextAwareNode node = (ContextAwareNode) payload;
                RenderScope scope = (RenderScope) arg;
                Configuration configuration = (Configuration) node.configurationState.getValue();
                ContextCallback callback = node.onContext;
                Context context = (Context) node.contextState.getValue();
                callback.invoke(scope, context == null ? (Context) NodeLocals.currentValueOf(node, Locals.localContext) : context);
                return unit;
            }
            case 3: {
                AlignmentCollector collector = (AlignmentCollector) payload;
                AlignmentChild child = (AlignmentChild) arg;
                // Children whose place order is Integer.MAX_VALUE are skipped entirely.
                if (child.getPlaceOrder() != Integer.MAX_VALUE) {
                    // A child with dirty alignment state is laid out first so its values are
                    // current before they are read.
                    if (child.getAlignmentState().dirty) {
                        // In lookahead the child is laid out with placing forced true, then its
                        // previous placing flag is restored.
                        if (collector.owner.isLookahead()) {
                            boolean placing = child.isPlacing();
                            child.setPlacing(true);
                            child.layout();
                            child.setPlacing(placing);
                        } else {
                            child.layout();
                        }
                    }
                    // Records the child's own alignment values against its inner layer.
                    for (Map.Entry entry : (Set<Map.Entry>) child.getAlignmentState().values.entrySet()) {
                        collector.record((AlignmentLine) entry.getKey(), ((Number) entry.getValue()).intValue(), child.getInnerLayer());
                    }
                    // Walk outwards from the child's inner layer up to the owner's layer.
                    NodeLayer layer = child.getInnerLayer().wrapped;
                    // Relies on the wrapped chain reaching the owner's inner layer; each layer in
                    // between records all of its lines.
                    while (!layer.equals(collector.owner.innerLayer())) {
                        for (AlignmentLine line : (Set<AlignmentLine>) collector.linesOf(layer).keySet()) {
                            collector.record(line, collector.valueOf(layer, line), layer);
                        }
                        layer = layer.wrapped;
                    }
                }
                return unit;
            }
            case 4: {
                ConstraintsHolder holder = (ConstraintsHolder) payload;
                return ((MeasureTarget) arg).measureWith(holder.value);
            }
            case 5:
                return ((ValueMapper) payload).map(((Sample) arg).value);
            case 6: {
                HandlePositionSource source = (HandlePositionSource) payload;
                SemanticsReceiver receiver = (SemanticsReceiver) arg;
                // Publishes handle info for a cursor handle anchored in the middle at the source's
                // current position, with the last flag true.
                SemanticsKey key = SelectionSemantics.HANDLE_INFO;
                long position = source.position();
                HandleAnchor anchor = HandleAnchor.Middle;
                HandleKind kind = HandleKind.Cursor;
                receiver.set(key, new HandleInfo(kind, position, anchor, true));
                return unit;
            }
            case 7:
                ((ContentDrawer) payload).drawContent((DrawData) arg);
                return unit;
            case 8:
                return Equality.areEqual(arg, payload);
            case 9: {
                KeyedItem item = (KeyedItem) payload;
                return Equality.areEqual(((KeyedItem) arg).key, item.key);
            }
            case 10: {
                ValueOrigin origin = (ValueOrigin) payload;
                Trigger trigger = (Trigger) arg;
                // Returns a new type-4 TaggedFunction over origin; the trigger argument does not
                // affect the result.
                return new TaggedFunction(origin, (byte) 4);
            }
            case 11: {
                AttachableNode node = (ActionNode) payload;
                NodeEvent event = (NodeEvent) arg;
                // Nothing is launched for a detached node; otherwise the event is handled in a
                // coroutine on the node's scope.
                if (node.isAttached) {
                    Coroutines.launch(node.coroutineScope(), null, null, new SuspendBlock(node, event, null, (byte) 7), 3);
                }
                return unit;
            }
            case 12: {
                BuilderBlock block = (BuilderBlock) payload;
                StepBuilder builder = (StepBuilder) arg;
                // The block fills the builder before finish is called, so finish sees every step
                // the block added.
                block.invoke(builder);
                builder.finish();
                return unit;
            }
            case 13: {
                Context context = (Context) payload;
                String link = (String) arg;
                // An empty link is ignored; otherwise it opens as a VIEW intent through the
                // application context, and any exception from parsing or starting it is caught so
                // the call still returns unit.
                if (link.length() > 0) {
                    Context applicationContext = context.getApplicationContext();
                    try {
                        Uri uri = Uri.parse(link);
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        // FLAG_ACTIVITY_NEW_TASK
                        intent.addFlags(268435456);
                        applicationContext.startActivity(intent);
                    } catch (Exception e) {}
                }
                return unit;
            }
            case 14: {
                CancellationSignal signal = (CancellationSignal) payload;
                // Only a non-null throwable cancels the signal; a null argument leaves it alone.
                if ((Throwable) arg != null) {
                    signal.cancel();
                }
                return unit;
            }
            case 15: {
                // Returns the nearest tag under tagKey's id, starting at the current local view
                // and moving up through View parents; null if none is found or a parent is not a
                // View.
                ViewTagKey tagKey = (ViewTagKey) payload;
                LocalsNode node = (LocalsNode) arg;
                LocalKey key = ViewLocals.localView;
                View view = ((ViewRef) Lookups.currentValueOf(node, key)).view;
                // Search the view and its ancestors for the tag.
                while (view != null) {
                    Object tag = view.getTag(tagKey.tagId());
                    if (tag != null) {
                        found = tag;
                        break;
                    }
                    ViewParent parent = Views.parentOf(view);
                    if (parent instanceof View) {
                        view = (View) parent;
                        continue;
                    }
                    view = null;
                }
                return found;
            }
            case 16: {
                StreamSession session = (StreamSession) payload;
                LazyValue connection = session.lazyConnection;
                Throwable error = (Throwable) arg;
                // A non-null error completes results with a Failure; the connection is then closed
                // only if it was already initialized, so closing never creates one.
                if (error != null) {
                    session.results.complete(new Failure(error));
                }
                if (connection.isInitialized()) {
                    ((ClosableResource) connection.getValue()).close();
                }
                return unit;
            }
            case 17: {
                TraversalTarget target = (TraversalTarget) payload;
                TraversableNode node = (TraversableNode) arg;
                TraversalAction action;
                // Detached elements skip their subtree; attached ones first visit their linked
                // node with a new type-17 visitor, descend into its descendants only when that
                // visit returns ContinueTraversal, and then drop the link so it is not visited
                // again.
                if (!node.element.isAttached) {
                    action = TraversalAction.SkipSubtreeAndContinueTraversal;
                } else {
                    TraversableNode linked = node.linked;
                    action = TraversalAction.ContinueTraversal;
                    if (linked != null) {
                        MultiFunction visitor = new MultiFunction(target, (byte) 17);
                        if (visitor.invoke(linked) == action) {
                            Traversal.visitDescendants(linked, visitor);
                        }
                    }
                    node.linked = null;
                    node.linkOwner = null;
                }
                return action;
            }
            case 18: {
                NoArgCallback callback = (NoArgCallback) payload;
                EventArg event = (EventArg) arg;
                // The event is not passed on; the callback runs with no arguments.
                callback.invoke();
                return unit;
            }
            case 19: {
                NodePredicate predicate = (NodePredicate) payload;
                ElementNode element = (ElementNode) arg;
                // Elements that are not TargetElement always pass; only TargetElement instances
                // are tested by the predicate.
                return element instanceof TargetElement ? ((Boolean) predicate.invoke(element)).booleanValue() : accepted;
            }
            case 20: {
                TextEditCommand current = (TextEditCommand) payload;
                TextEditCommand command = (TextEditCommand) arg;
                // Identity, not equality, selects the " > " marker, so only the exact command
                // object held as payload is marked; e.g. a 5-character commit with cursor 1 gives
                // " > CommitTextCommand(text.length=5, newCursorPosition=1)".
                String marker = current == command ? " > " : "   ";
                int length;
                int cursor;
                String prefix;
                String description;
                if (command instanceof CommitTextEdit) {
                    CommitTextEdit commit = (CommitTextEdit) command;
                    length = commit.annotated.text.length();
                    cursor = commit.newCursorPosition;
                    prefix = "CommitTextCommand(text.length=";
                    description = StringConcat.build(prefix, length, ", newCursorPosition=", cursor, ")");
                } else if (!(command instanceof SetComposingTextEdit)) {
                    if (command instanceof RegionEdit) {
                        description = ((RegionEdit) command).toString();
                    } else if (command instanceof RangeDeleteEdit) {
                        description = ((RangeDeleteEdit) command).toString();
                    } else if (command instanceof CodePointDeleteEdit) {
                        description = ((CodePointDeleteEdit) command).toString();
                    } else if (command instanceof CursorEdit) {
                        description = ((CursorEdit) command).toString();
                    } else if (command instanceof FinishComposingEdit) {
                        description = "FinishComposingTextCommand()";
                    } else if (command instanceof DeleteAllEdit) {
                        description = "DeleteAllCommand()";
                    } else {
                        // Unlisted command types are named by their Kotlin simple name, or
                        // "{anonymous EditCommand}" when there is none.
                        String name = ClassRefs.getOrCreateKotlinClass(command.getClass()).getSimpleName();
                        description = "Unknown EditCommand: ".concat(name == null ? "{anonymous EditCommand}" : name);
                    }
                } else {
                    SetComposingTextEdit composing = (SetComposingTextEdit) command;
                    length = composing.annotated.text.length();
                    cursor = composing.newCursorPosition;
                    prefix = "SetComposingTextCommand(text.length=";
                    description = StringConcat.build(prefix, length, ", newCursorPosition=", cursor, ")");
                }
                return marker.concat(description);
            }
            case 21: {
                IntCallback callback = (IntCallback) payload;
                long packed = ((PackedInts) arg).packed;
                // Passes the low 32 bits to the callback and returns the high 32 bits with the low
                // half zeroed; e.g. packed 0x0000000500000007 calls back with 7 and returns
                // 0x0000000500000000.
                callback.invoke((int) (packed & 0xffffffffL));
                long result = (long) (int) (packed >> 32) << 32 | Integer.valueOf(0).intValue() & 0xffffffffL;
                return new PackedInts(result);
            }
            case 22: {
                // Behaves exactly like type 21.
                IntCallback callback = (IntCallback) payload;
                long packed = ((PackedInts) arg).packed;
                callback.invoke((int) (packed & 0xffffffffL));
                long result = (long) (int) (packed >> 32) << 32 | Integer.valueOf(0).intValue() & 0xffffffffL;
                return new PackedInts(result);
            }
            case 23: {
                IntCallback callback = (IntCallback) payload;
                PackedInts value = (PackedInts) arg;
                // Passes the high 32 bits to the callback and returns the low 32 bits with the
                // high half zeroed; e.g. 0x0000000500000007 calls back with 5 and returns
                // 0x0000000000000007.
                callback.invoke((int) (value.packed >> 32));
                long result = (long) Integer.valueOf(0).intValue() << 32 | (int) (value.packed & 0xffffffffL) & 0xffffffffL;
                return new PackedInts(result);
            }
            case 24: {
                // Behaves exactly like type 23.
                IntCallback callback = (IntCallback) payload;
                PackedInts value = (PackedInts) arg;
                callback.invoke((int) (value.packed >> 32));
                long result = (long) Integer.valueOf(0).intValue() << 32 | (int) (value.packed & 0xffffffffL) & 0xffffffffL;
                return new PackedInts(result);
            }
            case 25: {
                // Clears focus through the control, which must also be a FocusHandler; the event
                // argument is not consulted.
                FocusControl control = (FocusControl) payload;
                FocusArg event = (FocusArg) arg;
                ((FocusHandler) control).clearFocus(8, false, true);
                return unit;
            }
            case 26: {
                ObjectVector vector = (ObjectVector) payload;
                DisposeScope scope = (DisposeScope) arg;
                Object[] content = vector.content;
                int size = vector.size;
                // Releases the first size entries of the vector's backing array in order; slots at
                // size and beyond are not touched.
                for (; index < size; index++) {
                    ((Releasable) content[index]).release();
                }
                return unit;
            }
            case 27: {
                TypefaceResolver resolver = (TypefaceResolver) payload;
                TypefaceRequest request = (TypefaceRequest) arg;
                FontWeightValue weight = request.fontWeight;
                int style = request.fontStyle;
                int synthesis = request.fontSynthesis;
                // Resolves a copy of the request with its first field set to null, keeping weight,
                // style and synthesis, and returns the resolved value.
                return resolver.resolve(new TypefaceRequest(null, weight, style, synthesis)).getValue();
            }
            case 28: {
                EventSink sink = (BufferedEventSink) payload;
                // Only the call that flips scheduled from false to true sends; while it stays
                // true, later calls send nothing.
                if (SnapshotSignal.scheduled.compareAndSet(false, true)) {
                    sink.trySend_JP2dKIU(unit);
                }
                return unit;
            }
            default: {
                FactoryRef factory = (FactoryRef) payload;
                ScopeChain chain = (ScopeChain) arg;
                // Creates a FactoryInstance bound to the context of the scope owner's host.
                Context context = chain.scope.owner.host.context;
                return new FactoryInstance(factory, context);
            }
        }
    }
}
