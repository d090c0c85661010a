/*
 * Runs one of twenty-three small suspend bodies, chosen by the byte stateIndex, against a captured
 * input and a receiver. A caller reaches a body through invoke, which casts the incoming receiver,
 * calls create to build a fresh instance bound to the new completion, then calls invokeSuspend on
 * that copy with UnitValue. create either carries over the captured receiver or stores the value
 * argument as the receiver, depending on the index. invokeSuspend first rethrows any failure held
 * in resultValue, then runs the body. Index 22, and any index without its own case, falls to the
 * default list-refresh body.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import androidx.glance.session.SessionWorker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Suspend block shared by several call sites; {@code stateIndex} selects which body runs.
 */
public final class StateMachineLambda extends SuspendBlock implements Invoker {
    /**
     * Selects the body that create, invoke and invokeSuspend run; it is fixed at construction and
     * copied into every instance create makes.
     */
    public final byte stateIndex;
    /**
     * Captured argument of the body (a list, a holder, a string and so on), cast to the type the
     * chosen index expects.
     */
    public final Object input;
    /**
     * Not final because create sets it after construction for indexes 2, 3, 4, 7, 11, 12, 15, 18,
     * 19 and 20, where it receives the value passed to create. The other indexes capture it
     * through a constructor.
     */
    public Object receiver;

    /**
     * Fixes stateIndex at 3, so only the ValueBlock body uses this form; the receiver is filled in
     * later by create.
     */
    public StateMachineLambda(final Completion completion, final ValueBlock block) {
        // Every constructor passes 2 and the completion up to SuspendBlock in the same way.
        super(2, completion);
        stateIndex=3;
        input=block;
    }

    /**
     * Form for bodies whose receiver arrives later through create's value argument, so receiver
     * stays null here.
     */
    public StateMachineLambda(final Object input, final Completion completion, final byte stateIndex) {
        super(2, completion);
        this.stateIndex=stateIndex;
        this.input=input;
    }

    /**
     * Form for bodies that capture both a receiver and an input up front; create calls it again to
     * copy both into the new instance.
     */
    public StateMachineLambda(final Object receiver, final Object input, final Completion completion, final byte stateIndex) {
        super(2, completion);
        this.stateIndex=stateIndex;
        this.receiver=receiver;
        this.input=input;
    }

    /**
     * Dedicated to index 13; note the list goes to input and the MutableItemList to receiver,
     * matching how the index 13 body casts them.
     */
    public StateMachineLambda(final ArrayList list, final MutableItemList items, final Completion continuation) {
        super(2, continuation);
        stateIndex = 13;
        this.input = list;
        this.receiver = items;
    }

    @Override
    public final Completion create(final Completion completion, final Object value) {
        final byte stateIndex = this.stateIndex;
        final Object input = this.input;
        switch (stateIndex) {
            case 0: {
                final ViewModelState state = (ViewModelState) this.receiver;
                return (new StateMachineLambda(state, (ArrayList) input, completion, (byte) 0));
            }

            case 1: {
                final ListState folderState = (ListState) this.receiver;
                return (new StateMachineLambda(folderState, (List) input, completion, (byte) 1));
            }

            case 2: {
                final StateMachineLambda stateMachineLambda = new StateMachineLambda((Throttle) input, completion, (byte) 2);
                // Value is the TaskScope from invoke, which the throttle body later uses to launch
                // its job.
                stateMachineLambda.receiver = value;
                return stateMachineLambda;
            }

            case 3: {
                final StateMachineLambda stateMachineLambda = new StateMachineLambda(completion, (ValueBlock) input);
                stateMachineLambda.receiver = value;
                return stateMachineLambda;
            }

            case 4: {
                final StateMachineLambda stateMachineLambda = new StateMachineLambda((PriorityItem) input, completion, (byte) 4);
                stateMachineLambda.receiver = value;
                return stateMachineLambda;
            }

            case 5: {
                final PackageCheckViewModel tasksViewModel = (PackageCheckViewModel) this.receiver;
                return (new StateMachineLambda(tasksViewModel, (List) input, completion, (byte) 5));
            }

            case 6: {
                final ToastHolder toastHolder = (ToastHolder) this.receiver;
                return (new StateMachineLambda(toastHolder, (String) input, completion, (byte) 6));
            }

            case 7: {
                final StateMachineLambda stateMachineLambda = new StateMachineLambda((Set) input, completion, (byte) 7);
                stateMachineLambda.receiver = value;
                return stateMachineLambda;
            }

            case 8: {
                final PageCacheViewModel pageCacheViewModel = (PageCacheViewModel) this.receiver;
                return (new StateMachineLambda(pageCacheViewModel, (PackageCheckViewModel) input, completion, (byte) 8));
            }

            case 9: {
                final IntArrayState intArrayState = (IntArrayState) this.receiver;
                return (new StateMachineLambda(intArrayState, (int[]) input, completion, (byte) 9));
            }

            case 10: {
                final MemoryUsageViewModel viewModel = (MemoryUsageViewModel) this.receiver;
                return (new StateMachineLambda(viewModel, (List) input, completion, (byte) 10));
            }

            case 11: {
                final StateMachineLambda stateMachineLambda = new StateMachineLambda((SelectionHolder) input, completion, (byte) 11);
                stateMachineLambda.receiver = value;
                return stateMachineLambda;
            }

            case 12: {
                final StateMachineLambda stateMachineLambda = new StateMachineLambda((LifecycleObserverHolder) input, completion, (byte) 12);
                stateMachineLambda.receiver = value;
                return stateMachineLambda;
            }

            case 13: {
                return (new StateMachineLambda((ArrayList) input, (MutableItemList)this.receiver, completion));
            }

            case 14: {
                final Presenter presenter = (Presenter)this.receiver;
                return (new StateMachineLambda(presenter, (LifecycleState) input, completion, (byte) 14));
            }

            case 15: {
                final StateMachineLambda stateMachineLambda = new StateMachineLambda((Invoker) input, completion, (byte) 15);
                stateMachineLambda.receiver = value;
                return stateMachineLambda;
            }

            case 16: {
                final ListOwner repo = (ListOwner)this.receiver;
                return (new StateMachineLambda(repo, (ArrayList) input, completion, (byte) 16));
            }

            case 17: {
                final StateHolder stateHolder = (StateHolder)this.receiver;
                return (new StateMachineLambda(stateHolder, (StateHolder) input, completion, (byte) 17));
            }

            case 18: {
                final StateMachineLambda stateMachineLambda = new StateMachineLambda((String) input, completion, (byte) 18);
                stateMachineLambda.receiver = value;
                return stateMachineLambda;
            }

            case 19: {
                final StateMachineLambda stateMachineLambda = new StateMachineLambda((SessionWorker) input, completion, (byte) 19);
                stateMachineLambda.receiver = value;
                return stateMachineLambda;
            }

            case 20: {
                final StateMachineLambda stateMachineLambda = new StateMachineLambda((ProductsHolder) input, completion, (byte) 20);
                stateMachineLambda.receiver = value;
                return stateMachineLambda;
            }

            case 21: {
                final BillingState billingState = (BillingState) this.receiver;
                return (new StateMachineLambda(billingState, (BillingStatus) input, completion, (byte) 21));
            }
        }
        // Index 22 and any unmatched index reach this line, so the receiver must be a
        // SubscriptionViewModel and the input an ArrayList.
        final SubscriptionViewModel viewModel2 = (SubscriptionViewModel) this.receiver;
        return (new StateMachineLambda(viewModel2, (ArrayList) input, completion, (byte) 22));
    }

    @Override
    public final Object invoke(final Object receiver, final Object completion) {
        final byte stateIndex = this.stateIndex;
        final UnitValue unit = UnitValue.INSTANCE;
        switch (stateIndex) {
            case 0: {
                // The scope is passed to create but dropped there, since index 0 keeps its
                // captured ViewModelState as receiver.
                final TaskScope scope = (TaskScope) receiver;
                ((StateMachineLambda) create((Completion) completion, scope)).invokeSuspend(unit);
                return unit;
            }

            case 1: {
                final TaskScope scope = (TaskScope) receiver;
                ((StateMachineLambda) create((Completion) completion, scope)).invokeSuspend(unit);
                return unit;
            }

            case 2: {
                final TaskScope scope = (TaskScope) receiver;
                // Returns the Boolean the throttle body produces, telling the caller whether its
                // new job was installed.
                return ((StateMachineLambda) create((Completion) completion, scope)).invokeSuspend(unit);
            }

            case 3: {
                final ScopedHolder shellFragment = (ScopedHolder) receiver;
                // The holder becomes the receiver, and the ValueBlock's result is handed back
                // unchanged.
                return ((StateMachineLambda) create((Completion) completion, shellFragment)).invokeSuspend(unit);
            }

            case 4: {
                final ChildHolder holder = (ChildHolder) receiver;
                return ((StateMachineLambda) create((Completion) completion, holder)).invokeSuspend(unit);
            }

            case 5: {
                final TaskScope scope = (TaskScope) receiver;
                ((StateMachineLambda) create((Completion) completion, scope)).invokeSuspend(unit);
                return unit;
            }

            case 6: {
                final TaskScope scope = (TaskScope) receiver;
                ((StateMachineLambda) create((Completion) completion, scope)).invokeSuspend(unit);
                return unit;
            }

            case 7: {
                final PreferencesState preferencesState = (PreferencesState) receiver;
                // Returns the rebuilt or unchanged PreferencesState from the provider-pruning
                // body.
                return ((StateMachineLambda) create((Completion) completion, preferencesState)).invokeSuspend(unit);
            }

            case 8: {
                final TaskScope scope = (TaskScope) receiver;
                ((StateMachineLambda) create((Completion) completion, scope)).invokeSuspend(unit);
                return unit;
            }

            case 9: {
                final TaskScope scope = (TaskScope) receiver;
                ((StateMachineLambda) create((Completion) completion, scope)).invokeSuspend(unit);
                return unit;
            }

            case 10: {
                final TaskScope scope = (TaskScope) receiver;
                ((StateMachineLambda) create((Completion) completion, scope)).invokeSuspend(unit);
                return unit;
            }

            case 11: {
                final MessageBuilder messageBuilder = (MessageBuilder) receiver;
                // Returns the built message from the selection body rather than UnitValue.
                return ((StateMachineLambda) create((Completion) completion, messageBuilder)).invokeSuspend(unit);
            }

            case 12: {
                // Unlike most TaskScope cases, index 12 stores this scope as receiver so it can
                // cancel the job running in it.
                final TaskScope scope = (TaskScope) receiver;
                ((StateMachineLambda) create((Completion) completion, scope)).invokeSuspend(unit);
                return unit;
            }

            case 13: {
                final TaskScope scope = (TaskScope) receiver;
                ((StateMachineLambda) create((Completion) completion, scope)).invokeSuspend(unit);
                return unit;
            }

            case 14: {
                final TaskScope scope = (TaskScope) receiver;
                ((StateMachineLambda) create((Completion) completion, scope)).invokeSuspend(unit);
                return unit;
            }

            case 15: {
                final TaskScope scope = (TaskScope) receiver;
                // Returns the value produced while waiting on the blocking signal.
                return ((StateMachineLambda) create((Completion) completion, scope)).invokeSuspend(unit);
            }

            case 16: {
                final TaskScope scope = (TaskScope) receiver;
                ((StateMachineLambda) create((Completion) completion, scope)).invokeSuspend(unit);
                return unit;
            }

            case 17: {
                final TaskScope scope = (TaskScope) receiver;
                ((StateMachineLambda) create((Completion) completion, scope)).invokeSuspend(unit);
                return unit;
            }

            case 18: {
                final PreferencesState preferencesState = (PreferencesState) receiver;
                ((StateMachineLambda) create((Completion) completion, preferencesState)).invokeSuspend(unit);
                return unit;
            }

            case 19: {
                final SessionHolder sessionHolder = (SessionHolder) receiver;
                // Returns the session entry the worker's key maps to.
                return ((StateMachineLambda) create((Completion) completion, sessionHolder)).invokeSuspend(unit);
            }

            case 20: {
                final TaskScope scope = (TaskScope) receiver;
                ((StateMachineLambda) create((Completion) completion, scope)).invokeSuspend(unit);
                return unit;
            }

            case 21: {
                final TaskScope scope = (TaskScope) receiver;
                ((StateMachineLambda) create((Completion) completion, scope)).invokeSuspend(unit);
                return unit;
            }
            default: {
                final TaskScope scope = (TaskScope) receiver;
                ((StateMachineLambda) create((Completion) completion, scope)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object resultValue) {
        final byte stateIndex = this.stateIndex;
        boolean success = true;
        int index = 0;
        UnitValue returnValue = null;
        UnitValue unit = UnitValue.INSTANCE;
        Object input = this.input;
        switch (stateIndex) {
            case 0: {
                ResultUtils.throwOnFailure(resultValue);
                ViewModelState state = (ViewModelState) this.receiver;
                // Clearing items and the selection before addAll makes the list mirror the input
                // exactly and leaves no selection pointing at old rows; loading is cleared only
                // after the new data is in place.
                final MutableItemList items = state.items;
                items.clear();
                state.selected.clear();
                items.addAll((ArrayList) input);
                state.loading.setValue(Boolean.FALSE);
                return unit;
            }
            case 1: {
                ResultUtils.throwOnFailure(resultValue);
                ListState listState = (ListState) this.receiver;
                MutableItemList items = listState.items;
                items.clear();
                // The list is replaced wholesale, then loading is set false so observers never see
                // loading end with stale rows.
                items.addAll((Collection) (List) input);
                listState.loading.setValue(Boolean.FALSE);
                return unit;
            }
            case 2: {
                TaskScope scope = (TaskScope) this.receiver;
                ResultUtils.throwOnFailure(resultValue);
                Throttle throttler = (Throttle) input;
                AtomicReference job = throttler.job;
                // Takes the previous job out of the slot, leaving null, and hands it to the new
                // ThrottleJob so the new job can work with the one it replaces.
                TaskHandle oldJob = (TaskHandle) job.getAndSet(null);
                TaskHandle newJob = PackageNames.launch$default(scope, null, null, new ThrottleJob(oldJob, throttler, null, (byte) 2), 3);
                // Tries to install the new job into the now-empty slot. If another caller has
                // already put a job there, the loop stops and false is returned; if the slot is
                // still null the swap is retried.
                while (!job.compareAndSet(null, newJob)) {
                    if (job.get() != null) {
                        success = false;
                        break;
                    }
                }
                return success;
            }
            case 3: {
                ResultUtils.throwOnFailure(resultValue);
                final ScopedHolder shellFragment = (ScopedHolder) this.receiver;
                // The cast requires the receiver to be a ScopedHolderImpl; its handle is what the
                // captured block receives.
                ActivityHandle view4 = ((ScopedHolderImpl) shellFragment).getHandle();
                return ((ValueBlock) input).invoke(view4);
            }
            case 4: {
                final ChildHolder holder = (ChildHolder) this.receiver;
                ResultUtils.throwOnFailure(resultValue);
                boolean res;
                // True only when the holder is a PriorityItem whose priority does not exceed the
                // captured one: holder 3 against input 3 gives true, holder 5 against input 3
                // gives false. A holder that is not a PriorityItem always gives false.
                if (holder instanceof PriorityItem) {
                    res = (((PriorityItem) holder).priority > ((PriorityItem) input).priority) ? false : success;
                } else {
                    res = false;
                }
                return res;
            }
            case 5: {
                ResultUtils.throwOnFailure(resultValue);
                final PackageCheckViewModel viewModel = (PackageCheckViewModel) this.receiver;
                List packs = (List) input;
                // The package list is published before the state is copied to SUCCESS, so anything
                // reacting to the status already finds the new list.
                viewModel.packs.setValue(packs);
                viewModel.setState(StateUpdater.copy(viewModel.getState(), LoadingStatus.SUCCESS, null, 4));
                return unit;
            }
            case 6: {
                ResultUtils.throwOnFailure(resultValue);
                final ToastHolder toastHolder = (ToastHolder) this.receiver;
                String message = (String) input;
                // Shows the captured message as a short toast (duration 0) in the holder's
                // context.
                Toast.makeText(toastHolder.context, message, 0).show();
                return unit;
            }
            case 7: {
                ResultUtils.throwOnFailure(resultValue);
                PreferencesState state = (PreferencesState) this.receiver;
                // With no providers stored the original state is returned untouched.
                Set providers = (Set) state.get(PreferenceDefaults.PROVIDERS_KEY);
                if (providers != null) {
                    Iterable iterable = (Iterable) providers;
                    Set kept = (Set) input;
                    // Providers that are no longer in the kept set.
                    ArrayList stale = new ArrayList();
                    for (Object element : iterable) {
                        if (!kept.contains((String) element)) {
                            stale.add(element);
                        }
                    }
                    // Only when something is stale is a copy made, built on a new LinkedHashMap of
                    // the current entries, so the receiver passed in is not written to.
                    if (!stale.isEmpty()) {
                        Map map = state.asMap();
                        PreferencesState preferences2 = new PreferencesState(new LinkedHashMap(map), false);
                        CoroutineKey key = PreferenceDefaults.PROVIDERS_KEY;
                        Collection set2;
                        if (stale.isEmpty()) {
                            set2 = Iterables.toSet(iterable);
                        } else if (stale instanceof Set) {
                            set2 = new LinkedHashSet();
                            for (Object element : iterable) {
                                if (!((Set) stale).contains(element)) {
                                    set2.add(element);
                                }
                            }
                        } else {
                            // Copies the stored providers into a LinkedHashSet, keeping their
                            // order, and drops the stale names; in the example {a, b, c} becomes
                            // {a, c}.
                            Collection existing = (Collection) providers;
                            LinkedHashSet remaining = new LinkedHashSet(existing);
                            remaining.removeAll(stale);
                            set2 = remaining;
                        }
                        preferences2.set(key, set2);
                        int size = stale.size();
                        // Also removes each stale provider's own entry, keyed "provider:" plus its
                        // name, so in the example the "provider:b" key is deleted.
                        while (index < size) {
                            Object element = stale.get(index);
                            index++;
                            String provider = (String) element;
                            PreferenceKeys preferenceKeys = PreferenceDefaults.KEYS;
                            PropertyRef[] properties = PreferenceKeys.properties;
                            CoroutineKey arg = new CoroutineKey("provider:" + provider);
                            // ensureMutable must run before each write to mutablePreferences.
                            preferences2.ensureMutable();
                            preferences2.mutablePreferences.remove(arg);
                        }
                        // The rebuilt preferences replace the local state, which is what the body
                        // returns.
                        state = preferences2.build();
                    }
                }
                return state;
            }
            case 8: {
                ResultUtils.throwOnFailure(resultValue);
                PageCacheViewModel cache = (PageCacheViewModel) this.receiver;
                // Starts the package check only while the cache reports loading and the check has
                // not started yet.
                if (cache.getLoading().getValue()) {
                    PackageCheckViewModel vm = (PackageCheckViewModel) input;
                    if (!vm.started) {
                        // The flag is set before the launch, so a second pass through here after
                        // this one launches nothing more.
                        vm.started = true;
                        PackageNames.launch$default(ViewModelScopes.viewModelScope(vm), null, null, new ViewModelTask(vm, null, (byte) 1), 3);
                    }
                }
                return unit;
            }
            case 9: {
                ResultUtils.throwOnFailure(resultValue);
                IntArrayState arrayState = (IntArrayState) this.receiver;
                int[] indexes = (int[]) input;
                // Publishes the captured index array as the new state value.
                arrayState.state.setValue(indexes);
                return unit;
            }
            case 10: {
                ResultUtils.throwOnFailure(resultValue);
                MemoryUsageViewModel viewModel = (MemoryUsageViewModel) this.receiver;
                List states = (List) input;
                // The memory list is published first, then the refreshing flag drops to false.
                viewModel.memoryState.setValue(states);
                viewModel.isRefreshing.setValue(Boolean.FALSE);
                return unit;
            }
            case 11: {
                ResultUtils.throwOnFailure(resultValue);
                MessageBuilder message = (MessageBuilder) this.receiver;
                MessageBuilderWrapper builderWrapper = (MessageBuilderWrapper) message.getField(5);
                // When the message is not the wrapper's default instance, it is merged into the
                // wrapper's builder first so its contents carry into the result.
                if (!builderWrapper.defaultInstance.equals(message)) {
                    builderWrapper.ensureMutable();
                    MessageBuilderWrapper.merge(builderWrapper.builder, message);
                }
                SelectionHolder selection = (SelectionHolder) input;
                MessageBuilderWrapper messageBuilder = (MessageBuilderImpl) builderWrapper;
                // Writes back the size it just read, then clears the field list before the
                // selected entries are added again.
                int count = ((MessageBuilder) messageBuilder.builder).getSize();
                messageBuilder.ensureMutable();
                ((MessageBuilder) messageBuilder.builder).setSize(count);
                messageBuilder.ensureMutable();
                ((MessageBuilder) messageBuilder.builder).clearField();
                // Adds one field per entry whose integer value is in the selection. Example:
                // entries {k1 to 1, k2 to 2} with selected {2} yield a single field with key k2
                // and value 2.
                for (Object selected : selection.entries.entrySet()) {
                    Map.Entry entry = (Map.Entry) selected;
                    MessageKey key2 = (MessageKey) entry.getKey();
                    int number = ((Number) entry.getValue()).intValue();
                    if (selection.selected.contains(new Integer(number))) {
                        MessageBuilderWrapper fieldBuilder = MessageField.newBuilder();
                        // Each builder needs ensureMutable before its setters run.
                        fieldBuilder.ensureMutable();
                        ((MessageField) fieldBuilder.builder).setKey(key2);
                        fieldBuilder.ensureMutable();
                        ((MessageField) fieldBuilder.builder).setValue(number);
                        messageBuilder.ensureMutable();
                        ((MessageBuilder) messageBuilder.builder).addField((MessageField) fieldBuilder.build());
                    }
                }
                return messageBuilder.build();
            }
            case 12: {
                ResultUtils.throwOnFailure(resultValue);
                TaskScope repeater = (TaskScope) this.receiver;
                LifecycleObserverHolder observerHolder = (LifecycleObserverHolder) input;
                LifecycleTracker registry = observerHolder.registry;
                // Enum comparison follows declaration order: at INITIALIZED or any later state the
                // holder is registered as an observer; before that the job in the receiver scope's
                // context is cancelled instead.
                if (registry.currentState.compareTo(LifecycleState.INITIALIZED) >= 0) {
                    registry.addObserver(observerHolder);
                } else {
                    ComposeUtils.cancelJobInContext(repeater.getCoroutineContext(), null);
                }
                return unit;
            }
            case 13: {
                ResultUtils.throwOnFailure(resultValue);
                ArrayList values = (ArrayList) input;
                final MutableItemList itemList = (MutableItemList) this.receiver;
                // An empty input returns UnitValue; a non-empty input goes through ErrorLog.log
                // and the body then returns null.
                if (values.size() > 0) {
                    if (values.get(0) == null) {
                        ListElements elements = CollectionUtils.wrap(itemList).elements;
                        int size = elements.getSize();
                        new ArrayList(size);
                        if (elements.getSize() <= 0) {
                            throw null;
                        }
                        elements.get(0);
                        ErrorLog.log();
                    } else {
                        ErrorLog.log();
                    }
                } else {
                    returnValue = unit;
                }
                return returnValue;
            }
            case 14: {
                ResultUtils.throwOnFailure(resultValue);
                final Presenter presenter = (Presenter) this.receiver;
                // The state is stored before refresh runs, so refresh sees the new lifecycle
                // state.
                presenter.state = (LifecycleState) input;
                presenter.refresh();
                return unit;
            }
            case 15: {
                ResultUtils.throwOnFailure(resultValue);
                TaskScope scope = (TaskScope) this.receiver;
                // Takes the continuation interceptor from the scope's context so the runner is
                // launched on the same dispatcher.
                ContextElement element = scope.getCoroutineContext().get(ContextKeys.CONTINUATION_INTERCEPTOR);
                ContinuationInterceptorHolder dispatchScope = (ContinuationInterceptorHolder) element;
                Object result = dispatchScope;
                BlockingSignal signal = new BlockingSignal();
                Invoker block = (Invoker) input;
                BlockingRunnable runner = new BlockingRunnable(signal, block, null, (byte) 27);
                // Launches the captured block undispatched in AppScope with that dispatcher; it
                // reports through the signal the loop below waits on.
                PackageNames.launchUndispatched(AppScope.INSTANCE, dispatchScope, StartMode.UNDISPATCHED, runner);
                // While the signal is not set, waits through runInterruptible; an
                // InterruptedException restarts the wait, and otherwise the wait's result is
                // returned. If the signal is already set the signal's value is returned.
                while (!signal.isSignaled()) {
                    try {
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        result = CoroutineHelpers.runInterruptible(dispatchScope, new InterruptibleBlock(signal, null, (byte) 0));
                    } catch (InterruptedException e) {
                        continue;
                    }
                    return result;
                }
                result = signal.getValue();
                return result;
            }
            case 16: {
                ResultUtils.throwOnFailure(resultValue);
                final ListOwner listOwner = (ListOwner) this.receiver;
                // The refresh task is only launched here, not awaited; the sort and the loading
                // flag below run in this same call.
                PackageNames.launch$default(ViewModelScopes.viewModelScope(listOwner), null, null, new RefreshTask(listOwner, null, (byte) 6), 3);
                MutableItemList items = listOwner.items;
                ArrayList order = (ArrayList) input;
                // Reorders items in place using the captured order list.
                CollectionsHelper.sort(items, new ListSorter(order, (byte) 5));
                listOwner.loading.setValue(Boolean.FALSE);
                return unit;
            }
            case 17: {
                ResultUtils.throwOnFailure(resultValue);
                StateHolder provider = (StateHolder) this.receiver;
                Activity activity = (Activity) provider.getValue();
                // Without an activity the permission state is left unchanged.
                if (activity != null) {
                    StateHolder registry = (StateHolder) input;
                    String text = "android.permission.POST_NOTIFICATIONS";
                    // A check result of 0 is taken as granted. Otherwise the state becomes DENIED
                    // when a rationale should be shown, or PERMANENTLY_DENIED when it should not.
                    boolean granted = PermissionUtils.checkPermission(activity, text) == 0;
                    if (granted) {
                        registry.setValue(PermissionState.GRANTED);
                    } else {
                        boolean showRationale = PermissionUtils.shouldShowRequestRationale(activity);
                        if (showRationale) {
                            registry.setValue(PermissionState.DENIED);
                        } else {
                            registry.setValue(PermissionState.PERMANENTLY_DENIED);
                        }
                    }
                }
                return unit;
            }
            case 18: {
                ResultUtils.throwOnFailure(resultValue);
                PreferencesState state = (PreferencesState) this.receiver;
                CoroutineKey key = CoroutineHelpers.KEY;
                // Writes the captured string into the receiver preferences under
                // CoroutineHelpers.KEY.
                state.set(CoroutineHelpers.KEY, (String) input);
                return unit;
            }
            case 19: {
                ResultUtils.throwOnFailure(resultValue);
                SessionHolder sessionHolder = (SessionHolder) this.receiver;
                // Looks up the session stored under the worker's k value and returns it.
                String sessionKey = ((SessionWorker) input).k;
                return (PendingLoad) sessionHolder.sessions.get(sessionKey);
            }
            case 20: {
                TaskScope scope = (TaskScope) this.receiver;
                ResultUtils.throwOnFailure(resultValue);
                ProductsHolder productsHolder = (ProductsHolder) input;
                // flags and currentFlags read the same field, so all four checks below look at one
                // FlagsHolder.
                FlagsHolder flags = productsHolder.flags;
                FlagsHolder currentFlags = productsHolder.flags;
                // The four checks are independent: each true flag launches its own
                // ProductCheckTask, told apart by bytes 0 to 3, so one pass may start anywhere
                // from none to four tasks.
                if (flags.needsProductCheck()) {
                    PackageNames.launch$default(scope, null, null, new ProductCheckTask(productsHolder, null, (byte) 0), 3);
                }
                if (currentFlags.needsPurchaseSync()) {
                    PackageNames.launch$default(scope, null, null, new ProductCheckTask(productsHolder, null, (byte) 1), 3);
                }
                if (currentFlags.needsRefresh()) {
                    PackageNames.launch$default(scope, null, null, new ProductCheckTask(productsHolder, null, (byte) 2), 3);
                }
                if (((Boolean) ((ObservableValue) currentFlags.flow).getValue())) {
                    PackageNames.launch$default(scope, null, null, new ProductCheckTask(productsHolder, null, (byte) 3), 3);
                }
                return unit;
            }
            case 21: {
                ResultUtils.throwOnFailure(resultValue);
                BillingState billingState = (BillingState) this.receiver;
                BillingStatus status = (BillingStatus) input;
                // Ready is false only for USER_CANCELED; every other status leaves billing marked
                // ready.
                boolean ready = status != BillingStatus.USER_CANCELED;
                billingState.ready.setValue(ready);
                String message2;
                // Chooses the message by ordinal; ordinal 4 sets an empty message. An unmatched
                // ordinal goes to noWhenBranchMatched and returns without touching the message or
                // the processing flag.
                switch (status.ordinal()) {
                    case 0:
                        message2 = "Billing isn't ready yet. Please try again later.";
                        break;
                    case 1:
                        message2 = "Billing service is unavailable. Please try again later.";
                        break;
                    case 2:
                        message2 = "Billing service disconnected. Please try again.";
                        break;
                    case 3:
                        message2 = "Your payment is being processed. You\u2019ll receive the item once Google confirms it.";
                        break;
                    case 4:
                        message2 = "";
                        break;
                    default:
                        Failures.noWhenBranchMatched();
                        return returnValue;
                }
                billingState.message.setValue(message2);
                // Processing is cleared only after the message is set.
                billingState.setProcessing(false);
                returnValue = unit;
                return returnValue;
            }
            default: {
                ResultUtils.throwOnFailure(resultValue);
                SubscriptionViewModel viewModel = (SubscriptionViewModel) this.receiver;
                // Index 22 and any unmatched index: the same replace-then-stop-loading order as
                // index 0, clearing both items and selection before adding the new rows.
                viewModel.items.clear();
                viewModel.selected.clear();
                viewModel.items.addAll((ArrayList) input);
                viewModel.loading.setValue(Boolean.FALSE);
                return unit;
            }
        }
    }
}
