/*
 * One Action whose invoke runs one of thirty handlers, chosen by the byte opcode: cases 0 to 28,
 * with every other value going to the default branch. Each handler casts the shared receiver to
 * the type it needs. The handlers cover content-capture setup, navigation and runnable calls, a
 * focus invalidation flush, coroutine launches on a receiver's scope, notification permission
 * requests, and opening settings screens with fallbacks. The constructor passes its other
 * arguments to ContinuationLambda and keeps only the opcode. Opcodes 0, 3 and 5 return a value
 * taken from the receiver, and all others return CoroutineSingletons.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.contentcapture.ContentCaptureSession;
import android.widget.Toast;

public final class SettingsActionTask extends ContinuationLambda implements Action {
    public final byte opcode;

    public SettingsActionTask(int arity, Object receiver, Class owner, String name, String signature, int flags, byte opcode) {
        super(arity, receiver, owner, name, signature, flags);
        this.opcode = opcode;
    }

    @Override
    public final Object invoke() {
        byte opcode = this.opcode;
        CoroutineSingletons unit = CoroutineSingletons.INSTANCE;
        Object receiver = this.receiver;

        switch (opcode) {
            case 0: {
                ContentView view = (ContentView) receiver;
                // Content-capture preparation runs only on API 30 and up, while the session lookup
                // needs API 29; below 29, or when no session exists, the result is null.
                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= 30) {
                    ContentCaptureCompat.prepareContentCapture(view);
                }

                Object result = null;
                if (sdk >= 29) {
                    ContentCaptureSession session = ContentCaptureUtils.getContentCaptureSession(view);
                    if (session != null) {
                        result = new ContentCaptureSessionWrapper(session, view);
                    }
                }

                return result;
            }
            // Opcodes 1, 2, 9, 14, 16, 17, 20 and 27 only run or navigate the receiver and return
            // unit.
            case 1:
                ((Runnable) receiver).run();
                return unit;
            case 2:
                ((Navigator) receiver).navigate();
                return unit;
            case 3:
                return ((TaskHandle) receiver).getValue();
            case 4: {
                FocusInvalidationManager manager = (FocusInvalidationManager) receiver;
                MutableItemList pendingTargets = manager.pendingTargets;
                MutableItemList pendingEventNodes = manager.pendingEventNodes;
                FocusOwner owner = manager.owner;
                FocusTargetNode activeTarget = owner.getActiveFocusTarget();
                FocusState inactive = FocusState.Inactive;
                // With no active focus target, every pending event node is sent Inactive.
                if (activeTarget == null) {
                    Object[] elements = pendingEventNodes.elements;
                    long[] metadata = pendingEventNodes.metadata;
                    // The scan covers metadata words 0 through length − 2, each describing eight
                    // slots, with element index group × 8 + slot.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            // A group is skipped outright only when every one of its eight bytes
                            // has the high bit set and bit 0 clear, which the mask test below
                            // checks.
                            long word = metadata[group];
                            // Each metadata byte describes one slot; a value below 0x80 marks a filled slot.
                            if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                                // slots is 8 for each group before the last and 7 for the last
                                // one. For group < lastGroup the difference is negative, its
                                // complement has a clear sign bit and >>> 31 gives 0. At group ==
                                // lastGroup, ~0 is −1 and >>> 31 gives 1.
                                int slots = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slots; slot++) {
                                    if ((word & 0xffL) < 128L) {
                                        ((FocusEventNode) elements[(group << 3) + slot]).onFocusEvent(inactive);
                                    }
                                    word >>= 8;
                                }
                                // Fewer than 8 slots means the last group has just been scanned,
                                // so the loop ends.
                                if (slots != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                } else if (activeTarget.isAttached) {
                    // An attached target that is in pendingTargets is invalidated before its state
                    // is read; a detached active target sends no events at all.
                    if (pendingTargets.contains(activeTarget)) {
                        activeTarget.invalidateFocus();
                    }

                    FocusState state = activeTarget.getFocusState();
                    if (!activeTarget.node.isAttached) {
                        // The ancestor walk requires the target's node to be attached; otherwise
                        // throwIllegalState is called with this message.
                        Preconditions.throwIllegalState("visitAncestors called on an unattached node");
                    }

                    ModifierNode node = activeTarget.node;
                    LayoutNode layoutNode = NodeUtils.requireLayoutNode(activeTarget);
                    // Counts nodes with kind bit 0x400 met so far, starting with the target's own
                    // node. Pending event nodes seen while the count is 0 or 1 get the target's
                    // state, and those reached after a second such node get ActiveParent. For
                    // example, an event node on the target itself gets the state, while one above
                    // a parent node with that bit gets ActiveParent.
                    int focusTargetCount = 0;

                    while (layoutNode != null) {
                        // A layout node whose head's aggregate kind set has none of the 0x1400
                        // bits is skipped without walking its nodes.
                        if ((((ModifierNode) layoutNode.nodes.head).aggregateChildKindSet & 0x1400) != 0) {
                            for (; node != null; node = node.parent) {
                                int kindSet = node.kindSet;
                                if ((kindSet & 0x1400) != 0) {
                                    if ((kindSet & 0x400) != 0) {
                                        focusTargetCount++;
                                    }

                                    if (node instanceof FocusEventNode && pendingEventNodes.contains(node)) {
                                        if (focusTargetCount <= 1) {
                                            ((FocusEventNode) node).onFocusEvent(state);
                                        } else {
                                            ((FocusEventNode) node).onFocusEvent(FocusState.ActiveParent);
                                        }

                                        // Removing each notified node keeps the final scan from
                                        // also sending it Inactive.
                                        pendingEventNodes.remove(node);
                                    }
                                }
                            }
                        }

                        // Climbs to the parent layout node and continues from the tail of its
                        // chain; a missing parent or chain ends the walk with node set to null.
                        layoutNode = layoutNode.getParent();
                        if (layoutNode != null) {
                            NodeChain chain = layoutNode.nodes;
                            if (chain != null) {
                                node = (TailNode) chain.tail;
                                continue;
                            }
                        }

                        node = null;
                    }

                    // Pending event nodes that were not reached on the ancestor walk are sent
                    // Inactive.
                    Object[] elements = pendingEventNodes.elements;
                    long[] metadata = pendingEventNodes.metadata;
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                                int slots = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slots; slot++) {
                                    if ((word & 0xffL) < 128L) {
                                        ((FocusEventNode) elements[(group << 3) + slot]).onFocusEvent(inactive);
                                    }
                                    word >>= 8;
                                }
                                if (slots != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                }

                // Focus is reset when there is no active target, or when the root focus node is
                // Inactive.
                if (owner.getActiveFocusTarget() == null || owner.rootFocusNode.getFocusState() == inactive) {
                    owner.resetFocus();
                }

                // Both pending sets are cleared and scheduled is set to false on every path,
                // whether or not any events were sent.
                pendingTargets.clear();
                pendingEventNodes.clear();
                manager.scheduled = false;

                return unit;
            }
            case 5:
                return FocusTargetNode.requestFocus(((FocusRequesterElement) receiver).focusTarget);
            case 6: {
                VisibilityViewModel viewModel = (VisibilityViewModel) receiver;
                // Like opcodes 15, 19, 21 to 25, 28 and the default, this launches a task on the
                // receiver's own scope and returns unit right after the launch call.
                CoroutineBuilders.launch(PackageNames.scopeOf(viewModel), null, null, new VisibilityTask(viewModel, null, (byte) 1), 3);
                return unit;
            }
            case 7:
                ((VisibilityViewModel) receiver).visible.setValue(Boolean.FALSE);
                return unit;
            case 8:
                ((PermissionRequester) receiver).launcher.launch("android.permission.POST_NOTIFICATIONS", null);
                return unit;
            case 9:
                ((Navigator) receiver).navigate();
                return unit;
            case 10: {
                Context context = ((SettingsNavigator) receiver).context;
                Intent intent = (new Intent("android.settings.ACCESSIBILITY_SETTINGS")).setFlags(1417707520);

                Object result;
                try {
                    context.startActivity(intent);
                    result = unit;
                } catch (Throwable e) {
                    // Any Throwable from the launch is wrapped in a ResultFailure so that
                    // Results.exceptionOf can detect it below.
                    result = new ResultFailure(e);
                }

                // Only a failed launch of the accessibility screen leads to the general settings
                // screen and the toast.
                if (Results.exceptionOf(result) != null) {
                    Intent fallback = (new Intent("android.settings.SETTINGS")).setFlags(1417707520);
                    context.startActivity(fallback);
                    Toast.makeText(context, "Please enable the accessibility service for this app", 0).show();
                }

                return unit;
            }
            case 11: {
                SettingsNavigator navigator = (SettingsNavigator) receiver;
                Context context = navigator.context;
                Intent intent = (new Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS")).setData(Uri.parse("package:" + context.getPackageName())).setFlags(1417707520);
                // When no activity handles the package-specific screen, a toast is shown instead;
                // an exception from the launch itself is dropped without a toast.
                if (intent.resolveActivity(context.getPackageManager()) == null) {
                    Toast.makeText(context, "Please allow Picture-in-pictures permission for this app", 0).show();
                } else {
                    try {
                        context.startActivity(intent);
                    } catch (Throwable ignored) {
                    }
                }

                return unit;
            }
            case 12: {
                SettingsNavigator navigator = (SettingsNavigator) receiver;
                Context context = navigator.context;
                // The package-specific usage access intent is tried before the generic one; if
                // neither resolves, nothing is launched.
                Intent[] intents = new Intent[]{
                        (new Intent("android.settings.USAGE_ACCESS_SETTINGS")).setData(Uri.parse("package:" + context.getPackageName())).setFlags(1417707520),
                        (new Intent("android.settings.USAGE_ACCESS_SETTINGS")).setFlags(1417707520)
                };

                // Use the first intent that some activity can handle.
                Intent chosen = null;
                for (Object candidate : ResultUtils.listOf(intents)) {
                    if (((Intent) candidate).resolveActivity(context.getPackageManager()) != null) {
                        chosen = (Intent) candidate;
                        break;
                    }
                }

                if (chosen != null) {
                    try {
                        context.startActivity(chosen);
                    } catch (Throwable ignored) {
                    }
                }

                return unit;
            }
            case 13: {
                SettingsNavigator navigator = (SettingsNavigator) receiver;
                Context context = navigator.context;
                Intent intent = (new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION")).setData(Uri.parse("package:" + context.getPackageName())).setFlags(1417707520);
                // The fallback screen opens both when no activity handles the overlay intent and
                // when launching it throws.
                if (intent.resolveActivity(context.getPackageManager()) == null) {
                    navigator.openFallbackSettings();
                } else {
                    Object result;
                    try {
                        context.startActivity(intent);
                        result = unit;
                    } catch (Throwable e) {
                        result = new ResultFailure(e);
                    }

                    if (Results.exceptionOf(result) != null) {
                        navigator.openFallbackSettings();
                    }
                }

                return unit;
            }
            case 14:
                ((Navigator) receiver).navigate();
                return unit;
            case 15: {
                PageCacheViewModel viewModel = (PageCacheViewModel) receiver;
                CoroutineBuilders.launch(PackageNames.scopeOf(viewModel), null, null, new AdLoader(viewModel, null, (byte) 1), 3);
                return unit;
            }
            case 16:
                ((Navigator) receiver).navigate();
                return unit;
            case 17:
                ((Navigator) receiver).navigate();
                return unit;
            case 18:
                ((PermissionRequester) receiver).launcher.launch("android.permission.POST_NOTIFICATIONS", null);
                return unit;
            case 19: {
                IntArrayState state = (IntArrayState) receiver;
                // The started flag is set before the launch, so repeated calls launch nothing
                // while it stays true.
                if (!state.started) {
                    state.started = true;
                    CoroutineBuilders.launch(PackageNames.scopeOf(state), null, null, new ViewModelTask(state, null, (byte) 7), 3);
                }

                return unit;
            }
            case 20:
                ((Navigator) receiver).navigate();
                return unit;
            case 21: {
                AppActionsCoroutine actions = (AppActionsCoroutine) receiver;
                CoroutineBuilders.launch(PackageNames.scopeOf(actions), null, null, new AppActionsTask(actions, null, (byte) 1), 3);
                return unit;
            }
            case 22: {
                AppActionsCoroutine actions = (AppActionsCoroutine) receiver;
                CoroutineBuilders.launch(PackageNames.scopeOf(actions), null, null, new AppActionsTask(actions, null, (byte) 2), 3);
                return unit;
            }
            case 23: {
                AppActionsCoroutine actions = (AppActionsCoroutine) receiver;
                CoroutineBuilders.launch(PackageNames.scopeOf(actions), null, null, new AppActionsTask(actions, null, (byte) 3), 3);
                return unit;
            }
            case 24: {
                SubscriptionViewModel viewModel = (SubscriptionViewModel) receiver;
                CoroutineBuilders.launch(PackageNames.scopeOf(viewModel), null, null, new SubscriptionTask(viewModel, null, (byte) 1), 3);
                return unit;
            }
            case 25: {
                SubscriptionViewModel viewModel = (SubscriptionViewModel) receiver;
                CoroutineBuilders.launch(PackageNames.scopeOf(viewModel), null, null, new ViewModelTask(viewModel, null, (byte) 26), 3);
                return unit;
            }
            case 26: {
                ViewModelState state = (ViewModelState) receiver;
                StateList items = state.items;
                StateList pendingUpdates = state.pendingUpdates;

                // Pending entries are taken from index 0 in order, and each matching entry in
                // items is replaced by a copy with its flag cleared; the loop stops only when
                // pendingUpdates is empty.
                while (!pendingUpdates.isEmpty()) {
                    int index = items.indexOf((ListEntry) pendingUpdates.remove(0));
                    items.set(index, ListEntry.withFlag((ListEntry) items.get(index), false));
                }

                return unit;
            }
            case 27:
                ((Navigator) receiver).navigate();
                return unit;
            case 28: {
                ListOwner listOwner = (ListOwner) receiver;
                CoroutineBuilders.launch(PackageNames.scopeOf(listOwner), null, null, new RefreshTask(listOwner, null, (byte) 6), 3);
                return unit;
            }
            default: {
                ListOwner listOwner = (ListOwner) receiver;
                // Any opcode outside 0 to 28 lands here and treats the receiver as a ListOwner.
                CoroutineBuilders.launch(PackageNames.scopeOf(listOwner), null, null, new ViewModelTask(listOwner, null, (byte) 14), 3);
                return unit;
            }
        }
    }
}
