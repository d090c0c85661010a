/*
 * Runs one of many small deferred actions on the two objects stored at construction, with the kind
 * byte choosing which. invoke casts first and second to the types that branch expects, so a
 * mismatched pair fails with ClassCastException. The branches cover key input, scroll-driven
 * accessibility updates, holder writes, transition checks, list filtering, awaiter cleanup,
 * text-state sync, pending builds, bounds lookup, work scheduling, slot-table search, uninstall
 * requests, enum descriptors, ad loading and navigation. Most kinds return the unit result; the
 * rest return a computed value.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.work.impl.WorkDatabase;

import com.nordator.appkiller.R;
import com.nordator.appkiller.utils.NativeLib;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.UUID;

public final class TaskDispatcher implements Action {
    /**
     * Picks the branch of invoke: 0 to 28 have their own case, and every other value falls to the
     * default navigation case.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    public TaskDispatcher(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return KeyInputNode.onKey((KeyInputNode) this.first, (KeyEvent) this.second);
            case 1: {
                // Each axis delta is computed only when both its range and its last seen value
                // exist, otherwise it counts as zero; e.g. a last x of 10 and a current value of
                // 25 give deltaX 15.
                ScrollObservation observation = (ScrollObservation) this.first;
                AccessibilityBridge bridge = (AccessibilityBridge) this.second;
                AxisRange horizontal = observation.horizontalRange;
                AxisRange vertical = observation.verticalRange;
                Float lastX = observation.lastX;
                Float lastY = observation.lastY;
                float deltaX = horizontal != null && lastX != null ? ((Number) horizontal.value.invoke()).floatValue() - lastX.floatValue() : 0.0f;
                float deltaY = vertical != null && lastY != null ? ((Number) vertical.value.invoke()).floatValue() - lastY.floatValue() : 0.0f;
                // When neither axis moved, no accessibility state is refreshed, but the last
                // values below are still recorded.
                if (deltaX != 0.0f || deltaY != 0.0f) {
                    int virtualId = bridge.toVirtualId(observation.nodeId);
                    NodeEntry focusedEntry = (NodeEntry) bridge.currentNodes().get(bridge.focusedId);
                    if (focusedEntry != null) {
                        // Screen bounds of the focused node, and below of the cursor node, are
                        // recomputed so they follow the scrolled content. An IllegalStateException
                        // from the lookup is swallowed separately for each node.
                        try {
                            NodeInfoHolder focusedInfo = bridge.focusedInfo;
                            if (focusedInfo != null) {
                                Rect rect = bridge.boundsInScreen(focusedEntry);
                                focusedInfo.info.setBoundsInScreen(rect);
                            }
                        } catch (IllegalStateException ignored) {
                            // the bounds stay as they were
                        }
                    }
                    NodeEntry cursorEntry = (NodeEntry) bridge.currentNodes().get(bridge.cursorId);
                    if (cursorEntry != null) {
                        try {
                            NodeInfoHolder cursorInfo = bridge.cursorInfo;
                            if (cursorInfo != null) {
                                Rect rect = bridge.boundsInScreen(cursorEntry);
                                cursorInfo.info.setBoundsInScreen(rect);
                            }
                        } catch (IllegalStateException ignored) {
                            // the bounds stay as they were
                        }
                    }
                    // The view is invalidated after the bounds change so it redraws with the new
                    // positions.
                    bridge.view.invalidate();
                    NodeEntry scrolledEntry = (NodeEntry) bridge.currentNodes().get(virtualId);
                    if (scrolledEntry != null) {
                        SemanticsNodeInfo nodeInfo = scrolledEntry.semanticsNode;
                        if (nodeInfo != null) {
                            LayoutNodeHandle layoutNode = nodeInfo.layoutNode;
                            // Ranges are stored under the virtual id, and a subtree change is
                            // reported, only when the scrolled node still has a semantics node
                            // with a layout node.
                            if (layoutNode != null) {
                                if (horizontal != null) {
                                    bridge.horizontalRanges.put(virtualId, horizontal);
                                }
                                if (vertical != null) {
                                    bridge.verticalRanges.put(virtualId, vertical);
                                }
                                bridge.notifySubtreeChanged(layoutNode);
                            }
                        }
                    }
                }
                // The current values are saved after the update so the next call measures its
                // delta from here.
                if (horizontal != null) {
                    observation.lastX = (Float) horizontal.value.invoke();
                }
                if (vertical != null) {
                    observation.lastY = (Float) vertical.value.invoke();
                }
                return UnitResult.INSTANCE;
            }
            case 2:
                ((ValueHolder) this.first).value = ((Action) this.second).invoke();
                return UnitResult.INSTANCE;
            case 3: {
                TransitionScope scope = (TransitionScopeImpl) this.first;
                ObservableValue targetState = scope.targetState;
                BiAction predicate = (BiAction) this.second;
                TransitionHost transition = scope.transition;
                Object current = transition.currentState();
                VisibilityState postExit = VisibilityState.PostExit;
                // Returns true only when both the current and target states are PostExit and the
                // predicate accepts that pair; any other pair yields false without calling the
                // predicate.
                return current == postExit && targetState.getValue() == postExit
                        ? ((Boolean) predicate.invoke(transition.currentState(), targetState.getValue())).booleanValue()
                        : false;
            }
            case 4: {
                List items = (List) this.first;
                ValueSource query = (StateHolder) this.second;
                ArrayList matches = new ArrayList<>();
                // Case-insensitive filter that keeps an item, in original order, when the query
                // occurs in its title or in its key; the query value is read again for each check.
                // For example, the query cam keeps an item titled Camera.
                for (Object item : (Iterable) items) {
                    SearchItem entry = (SearchItem) item;
                    if (!StringMatch.contains(entry.title, (String) query.getValue(), true)
                            && !StringMatch.contains(entry.key, (String) query.getValue(), true)) {
                        continue;
                    }
                    matches.add(item);
                }
                return matches;
            }
            case 5:
                ((CallbackHolder) this.first).callback = (Action) this.second;
                return UnitResult.INSTANCE;
            case 6: {
                BackgroundNode background = (BackgroundNode) this.first;
                DrawContext drawContext = (DrawContext) this.second;
                // The outline is rebuilt from the current draw size and layout direction, so it
                // follows size or direction changes.
                background.outline = background.shape.createOutline(drawContext.drawScope.getSize(), drawContext.getLayoutDirection(), drawContext);
                return UnitResult.INSTANCE;
            }
            case 7: {
                AwaitHandle handle = (AwaitHandle) this.first;
                Awaiter awaiter = (Awaiter) this.second;
                AwaiterRegistry registry = handle.registry;
                // Removal and the emptiness check share the registry lock, so onEmpty runs only
                // when this call's removal left the set empty. Removing an awaiter that is absent
                // does nothing.
                synchronized (registry.lock) {
                    if (registry.awaiters.remove(awaiter) && registry.awaiters.isEmpty()) {
                        registry.onEmpty();
                    }
                }
                return UnitResult.INSTANCE;
            }
            case 8: {
                TextValue textValue = (TextValue) this.first;
                StateHolder holder = (StateHolder) this.second;
                // The holder is written only when selection or composition differ from the held
                // value; equal selection and composition leave it untouched.
                if (!TextRanges.isEqual(textValue.selection, ((TextValue) holder.getValue()).selection)
                        || !Equality.areEqual(textValue.composition, ((TextValue) holder.getValue()).composition)) {
                    holder.setValue(textValue);
                }
                return UnitResult.INSTANCE;
            }
            case 9: {
                PendingBuild pending = (PendingBuild) this.first;
                BuiltValue value = (BuiltValue) this.second;
                // With no pending build, the passed value is returned as is. Otherwise the queued
                // operations are replayed in order, over a snapshot, on a builder seeded with the
                // pending value. The result is stored back as the pending value, and an empty
                // operation list keeps the pending value unchanged.
                if (pending != null) {
                    OperationList operations = pending.operations;
                    boolean empty = operations.isEmpty();
                    value = pending.value;
                    if (!empty) {
                        ValueBuilder builder = new ValueBuilder(value);
                        ItemArray snapshot = Snapshots.snapshot(operations).items;
                        int size = snapshot.size();
                        for (int i = 0; i < size; i++) {
                            ((ArgAction) snapshot.get(i)).invoke(builder);
                        }
                        value = builder.result;
                    }
                    pending.value = value;
                }
                return value;
            }
            case 10: {
                Action boundsAction = (Action) this.first;
                BoundsProvider provider = (BoundsProvider) this.second;
                // A non-null result from the bounds action wins. Otherwise a rectangle at the
                // origin, sized from the provider's coordinates, is returned, or null when the
                // provider's node is detached.
                if (boundsAction != null) {
                    Bounds bounds = (Bounds) boundsAction.invoke();
                    if (bounds != null) {
                        return bounds;
                    }
                }
                if (!provider.getNode().attached) {
                    provider = null;
                }
                Object result = null;
                if (provider != null) {
                    result = RectFactory.fromSize(0L, SizeConversions.toSize(provider.coordinates));
                }
                return result;
            }
            case 11: {
                EventSource source = (EventSource) this.first;
                EventData event = (EventData) this.second;
                source.listener.invoke(event);
                return UnitResult.INSTANCE;
            }
            case 12: {
                WorkController controller = (WorkController) this.first;
                UUID id = (UUID) this.second;
                Database database = controller.database;
                // The change for this id runs inside a database transaction, and scheduling is
                // called only after that transaction returns.
                database.runInTransaction(new WorkRunnable(controller, id, (byte) 2));
                ScheduleHelper.schedule(controller.configuration, controller.database, controller.schedulers);
                return UnitResult.INSTANCE;
            }
            case 13: {
                WorkController controller = (WorkController) this.first;
                String name = (String) this.second;
                WorkDatabase database = controller.database;
                // Same order as the id case, but the runnable acts on the work identified by name.
                database.runInTransaction(new DatabaseRunnable(database, name, controller, (byte) 1));
                ScheduleHelper.schedule(controller.configuration, database, controller.schedulers);
                return UnitResult.INSTANCE;
            }
            case 14: {
                IntState state = (IntState) this.first;
                StateRef ref = (StateRef) this.second;
                // Reports whether the stored int had already reached the reference before it is
                // synced to it; e.g. a stored 3 with a reference of 5 returns false and then
                // stores 5.
                boolean reached = state.getInt() >= ref.state.getInt();
                state.setInt(ref.state.getInt());
                return reached;
            }
            case 15: {
                SlotFinder finder = (SlotFinder) this.first;
                Object target = this.second;
                SlotEditor editor = finder.editor;
                SlotStore table = editor.table;
                // Linear search of the slot table for the target by identity, not equals. In each
                // group the node is checked first, then each data slot. A wrapped value that
                // unwraps to the target also counts as a match.
                SlotCursor cursor = table.openReader();
                SlotLocation location = null;
                try {
                    search:
                    for (int group = 0; group < table.groupCount; group++) {
                        if (cursor.isNode(group)) {
                            Object node = cursor.node(group);
                            if (node == target || (node instanceof WrappedValue ? ((WrappedValue) node).unwrap() : null) == target) {
                                location = new SlotLocation(group, null);
                                break;
                            }
                        }
                        int[] groups = cursor.groups;
                        int start = SlotMath.dataStart(group, groups);
                        int next = group + 1;
                        // the data of a group ends where the next group's data starts
                        int slotCount = (next < cursor.groupCount ? groups[next * 5 + 4] : cursor.slotCount) - start;
                        for (int slot = 0; slot < slotCount; slot++) {
                            Object value = cursor.slot(group, slot);
                            if (value == target || (value instanceof WrappedValue ? ((WrappedValue) value).unwrap() : null) == target) {
                                location = new SlotLocation(group, slot);
                                break search;
                            }
                        }
                    }
                } finally {
                    // The reader is closed in finally, so it is released even when reading throws.
                    cursor.close();
                }
                List items;
                // A match yields the path to its location, read with a second reader and followed
                // by the editor's extra items; no match yields the empty item list. Either result
                // carries the editor's tracking flag.
                if (location != null) {
                    int group = location.group;
                    Integer slot = location.slot;
                    SlotCursor pathCursor = table.openReader();
                    ArrayList path;
                    try {
                        path = SlotPaths.collect(pathCursor, group, slot);
                    } finally {
                        pathCursor.close();
                    }
                    items = CollectionOps.concat(path, (Iterable) editor.extraItems());
                } else {
                    items = EmptyItems.INSTANCE;
                }
                boolean tracking = editor.tracking;
                return new SearchResult(items, tracking);
            }
            case 16: {
                // The coordinate space is taken from the action at call time, and the position in
                // it is rounded before being packed.
                long offset = OffsetMath.round(((PositionSource) this.first).positionOf((CoordinateSpace) ((Action) this.second).invoke()));
                return new PackedOffset(offset);
            }
            case 17: {
                HandlerBinding binding = (HandlerBinding) this.first;
                HandlerArg arg = (HandlerArg) this.second;
                binding.handler.invoke(arg);
                return UnitResult.INSTANCE;
            }
            case 18: {
                AppInfo app = (AppInfo) this.first;
                ActivityLauncher launcher = (ActivityLauncher) this.second;
                // When an app and its package name are present, a delete request for
                // package:<name> is launched with a result requested; otherwise nothing is
                // launched.
                if (app != null) {
                    String packageName = app.packageName;
                    if (packageName != null) {
                        Intent intent = new Intent("android.intent.action.DELETE");
                        Uri uri = Uri.parse("package:".concat(packageName));
                        intent.setData(uri);
                        intent.putExtra("android.intent.extra.RETURN_RESULT", true);
                        launcher.launch(intent, null);
                    }
                }
                return UnitResult.INSTANCE;
            }
            case 19: {
                EnumCoder coder = (EnumCoder) this.first;
                String serialName = (String) this.second;
                Enum[] entries = (Enum[]) coder.entries;
                int length = entries.length;
                // The descriptor uses the given serial name and the constant count, then receives
                // each constant's name in declaration order, each with a false flag.
                ElementDescriptor descriptor = new EnumDescriptor(serialName, length);
                for (Enum entry : entries) {
                    descriptor.addElement(entry.name(), false);
                }
                return descriptor;
            }
            case 20:
                ((ValueHolder) this.first).value = TargetRenderer.render((RenderTarget) this.second, RenderStyle.DEFAULT);
                return UnitResult.INSTANCE;
            case 21:
                ((ValueHolder) this.first).value = ((NamedTarget) this.second).displayName();
                return UnitResult.INSTANCE;
            case 22:
                ((ValueHolder) this.first).value = TargetRenderer.render((CallableTarget) this.second, RenderStyle.DEFAULT);
                return UnitResult.INSTANCE;
            case 23: {
                SlotEditor editor = (SlotEditor) this.first;
                GroupMove move = (GroupMove) this.second;
                // Moves count groups from index from to index to, with the final flag set to true.
                editor.moveGroup(move.from, move.count, move.to, true);
                return UnitResult.INSTANCE;
            }
            case 24: {
                AdViewModel adViewModel = (AdViewModel) this.first;
                AdHolder adHolder = (AdHolder) this.second;
                ObservableValue loading = adHolder.loading;
                // If ads are unavailable, an unavailable message is shown. If a reward was already
                // granted, a success message is shown. Otherwise, unless a load is running,
                // loading is marked and a rewarded load starts on a fresh slot.
                if (adViewModel.adsEnabled()) {
                    if ((Boolean) adHolder.rewarded.getValue()) {
                        adHolder.showMessage(R.string.try_premium_ads_msg_successful);
                    } else if (!(Boolean) loading.getValue()) {
                        // Loading is set before anything else, so a second tap during this load
                        // takes no action.
                        loading.setValue(Boolean.TRUE);
                        String adUnitId = NativeLib.INSTANCE.c();
                        AdSlot adSlot = new AdSlot();
                        adHolder.slot = adSlot;
                        AdFailureCallback firstCallback = new AdFailureCallback(adHolder, (byte) 0);
                        AdFailureCallback secondCallback = new AdFailureCallback(adHolder, (byte) 1);
                        if (!adSlot.loading && adSlot.ad == null) {
                            // Marking the slot busy and not ready before the request means a later
                            // check sees a load in progress.
                            adSlot.loading = true;
                            adSlot.ready = false;
                            LinkedHashSet keywords = new LinkedHashSet<>();
                            LinkedHashMap extrasMap = new LinkedHashMap<>();
                            Bundle extras = new Bundle();
                            HashSet firstSet = new HashSet<>();
                            HashSet secondSet = new HashSet<>();
                            LinkedHashMap adapterMap = new LinkedHashMap<>();
                            // The request is built from the native library value with empty
                            // keyword, extras and adapter collections.
                            AdRequestSpec request = new AdRequestSpec(adUnitId, keywords, null, extrasMap, extras, firstSet, secondSet, adapterMap, null);
                            // The listener reports into the slot and hands results to the two
                            // callbacks, which differ only in their selector byte.
                            AdLoadListener listener = new AdLoadListener(adSlot, firstCallback, secondCallback, (byte) 6);
                            dramerex.xb3.d.getClass();
                            AdsRuntime.INSTANCE.getClass();
                            dramerex.dp1 dispatcher = (dramerex.dp1) ((dramerex.vh0) dramerex.d21.a()).D3
                                    .get();
                            dramerex.vh0 component = ((dramerex.vh0) dramerex.d21.a()).c;
                            dramerex.ma3 format = dramerex.ma3.REWARDED;
                            Boolean disabled = Boolean.FALSE;
                            dramerex.ok1 none = AdsDefaults.NONE;
                            dramerex.an1 emptyTriple = new dramerex.an1(none, none, none, (byte) 9);
                            dramerex.gq0 emptyProvider = new dramerex.gq0(emptyTriple);
                            InstanceProvider sourceProvider = component.D0;
                            dramerex.xq sourceWrapper = new dramerex.xq(sourceProvider, (byte) 4);
                            dramerex.gq0 wrappedSourceProvider = new dramerex.gq0(sourceWrapper);
                            dramerex.ok1 formatInstance = dramerex.ok1.a(format);
                            dramerex.ok1 flagInstance = dramerex.ok1.a(disabled);
                            dramerex.ok1 requestInstance = dramerex.ok1.a(request);
                            dramerex.lf0 requestFactory = new dramerex.lf0(requestInstance);
                            dramerex.ok1 secondFlagInstance = dramerex.ok1.a(disabled);
                            dramerex.qn0 configSource = component.V0;
                            InstanceProvider contextProvider = component.h;
                            InstanceProvider sessionProvider = component.s;
                            dramerex.jx configFactory = new dramerex.jx(configSource, formatInstance, requestFactory, wrappedSourceProvider,
                                    secondFlagInstance, contextProvider, sessionProvider, none);
                            dramerex.gq0 configProvider = new dramerex.gq0(configFactory);
                            dramerex.ok1 secondRequestInstance = dramerex.ok1.a(request);
                            ProviderSource baseSource = AdsProviders.base;
                            dramerex.gq0 baseProvider = new dramerex.gq0(baseSource);
                            dramerex.tq baseWrapper = new dramerex.tq(baseProvider, (byte) 15);
                            dramerex.gq0 wrappedBaseProvider = new dramerex.gq0(baseWrapper);
                            InstanceProvider cacheProvider = component.r4;
                            dramerex.qn0 timingSource = component.t;
                            InstanceProvider secondSessionProvider = component.s;
                            InstanceProvider settingsProvider = component.G;
                            InstanceProvider dataProvider = component.d;
                            dramerex.ah0 reportSource = component.t4;
                            InstanceProvider stateProvider = component.i0;
                            dramerex.zq loaderFactory = new dramerex.zq(cacheProvider, timingSource, emptyProvider, secondSessionProvider,
                                    settingsProvider, wrappedSourceProvider, formatInstance, dataProvider, flagInstance, configProvider,
                                    secondRequestInstance, reportSource, wrappedBaseProvider, stateProvider, (byte) 2);
                            InstanceProvider loaderProvider = new dramerex.gq0(loaderFactory);
                            new dramerex.tq(baseProvider, (byte) 8);
                            // The provider graph above is assembled for the rewarded format, the
                            // request and the false flags, then resolved to a loader. The load
                            // call is posted as a task through the dispatcher.
                            dramerex.b53 loader = (dramerex.b53) loaderProvider.get();
                            dramerex.jr1 loadCall = new dramerex.jr1(loader, listener, null, (byte) 2);
                            dramerex.f34.a(dispatcher.b, null, new AdLoadTask(dispatcher, loadCall, null, (byte) 10), 3);
                        }
                    }
                } else {
                    adHolder.showMessage(R.string.try_premium_ads_msg_unavailable);
                }
                return UnitResult.INSTANCE;
            }
            case 25: {
                MutableStateFlowHolder holder = (MutableStateFlowHolder) this.first;
                PermissionController controller = (PermissionController) this.second;
                RouteKind route = holder.pendingRoute;
                // Navigates to a route named after the pending route, and does nothing when no
                // route is pending.
                if (route != null) {
                    String name = route.name();
                    PermissionController.navigate(controller, new NamedRoute(name), 6);
                }
                return UnitResult.INSTANCE;
            }
            case 26: {
                CleanupViewModel viewModel = (CleanupViewModel) this.first;
                PermissionController controller = (PermissionController) this.second;
                // The cleanup task is launched in the view model's scope, and navigation pops back
                // immediately without waiting for it.
                CoroutineBuilders.launch(PackageNames.scope(viewModel), null, null, new CleanupTask(viewModel, null, (byte) 2), 3);
                controller.popBack();
                return UnitResult.INSTANCE;
            }
            case 27: {
                SubscriptionViewModel viewModel = (SubscriptionViewModel) this.first;
                PermissionController controller = (PermissionController) this.second;
                // Launches the subscription task, then navigates to the root route without waiting
                // for the task.
                CoroutineBuilders.launch(PackageNames.scope(viewModel), null, null, new SubscriptionTask(viewModel, null, (byte) 1), 3);
                PermissionController.navigate(controller, RootRoute.INSTANCE, 6);
                return UnitResult.INSTANCE;
            }
            case 28: {
                PermissionController controller = (PermissionController) this.first;
                MemoryUsageViewModel viewModel = (MemoryUsageViewModel) this.second;
                // The items list is read at call time, so the route receives the current contents.
                PermissionController.navigate(controller, new ItemsRoute((List) viewModel.items.getValue()), 6);
                return UnitResult.INSTANCE;
            }
            default: {
                ViewModelState viewModelState = (ViewModelState) this.first;
                PermissionController controller = (PermissionController) this.second;
                // Any other kind launches a navigation task and gives it a method reference bound
                // to the controller's goBack.
                MethodRef goBack = new MethodRef(0, controller, PermissionController.class, "goBack", "goBack()V", 0, (byte) 27);
                CoroutineBuilders.launch(PackageNames.scope(viewModelState), null, null, new NavigationTask(viewModelState, goBack, null, (byte) 2), 3);
                return UnitResult.INSTANCE;
            }
        }
    }
}
