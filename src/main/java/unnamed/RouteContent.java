/*
 * Supplies the composable body for six route branches, chosen by switchId: 0 to 4, and any other
 * value for the detail branch. Each branch unpacks the scope, composer and changed-mask arguments
 * and tests the mask to decide whether to run or to call skipGroup. When it runs, it obtains a
 * view model through the current LocalModelStoreOwner (branch 4 reads a Context instead), keeps
 * its callbacks in the composer's remembered slots, and passes state plus callbacks to a screen
 * function. The navigator given at construction is shared by every branch that needs back or
 * dispatch callbacks.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * switchId is final, so an instance takes the same branch on every call; one instance is needed
 * per route.
 */
public final class RouteContent implements ComposableFunction {
    public final byte switchId;
    /**
     * Captured by the back and dispatch callbacks; changedRef(navigator) checks rebuild those
     * callbacks when the navigator reference differs from the one stored earlier.
     */
    public final Navigator navigator;

    public RouteContent(Navigator navigator, byte switchId) {
        this.switchId = switchId;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Branches 0 to 2 share one layout, branch 3 and the default also build a scope-dependent
        // extras initializer, and branch 4 needs no view model at all.
        switch (this.switchId) {
            case 0: {
                ListRouteScope scope = (ListRouteScope) scopeArg;
                ComposeContext composer = (ComposeContext) composerArg;
                // changed is a bit mask; here only bit 0 (value 1) and bit 4 (value 16) feed the
                // run-or-skip test.
                int changed = ((Integer) changedArg).intValue();
                // scope.getClass() throws NullPointerException for a null scope; otherwise the
                // scope is not used in this branch.
                scope.getClass();
                // 17 is 0b10001 and 16 is 0b10000, so active is false only when bit 4 is set and
                // bit 0 is clear: changed 16 gives 16 & 17 = 16, inactive, while 17 or 0 give
                // active.
                boolean active = (changed & 17) != 16;
                // When shouldRun returns false, none of the view model or callback work happens
                // and the branch ends at skipGroup.
                if (composer.shouldRun(changed & 1, active)) {
                    // The owner's default factory, passed through FactoryResolver, and its default
                    // extras are what ModelProviders.obtain needs to return the ListState.
                    ModelStoreOwner owner = LocalModelStoreOwner.current(composer);
                    if (owner != null) {
                        ModelFactory factory = FactoryResolver.resolve(ModelStoreOwners.defaultFactory(owner), composer);
                        ModelExtras extras = ModelStoreOwners.defaultExtras(owner);
                        ListState listState = (ListState) ModelProviders.obtain(ClassRefs.of(ListState.class), owner, factory, extras, composer);
                        // Each cached object in this class follows one pattern: a new one is built
                        // and stored with updateRemembered when changedRef reports a changed input
                        // or when remembered() still yields IntArrayCodec.EMPTY; otherwise the
                        // stored object is reused unchanged.
                        boolean effectChanged = composer.changedRef(listState);
                        Object effect = composer.remembered();
                        if (effectChanged || effect == IntArrayCodec.EMPTY) {
                            effect = new ListStateEffect(listState, null, (byte) 1);
                            composer.updateRemembered(effect);
                        }
                        // The effect built from listState is handed to
                        // ComposeAppUtils.launchEffect before any state is read for display.
                        ComposeAppUtils.launchEffect((Invoker) effect, composer, n94.a);
                        // getValue() yields an Object, so it is cast to Boolean and unboxed into a
                        // plain flag for this pass.
                        boolean loading = ((Boolean) listState.loading.getValue()).booleanValue();
                        MutableItemList items = listState.items;
                        boolean stateChanged = composer.changedRef(listState);
                        // Unlike ||, the | operator evaluates changedRef(navigator) even when
                        // stateChanged is already true, so both checks run on every pass; the item
                        // callback is rebuilt when either the list state or the navigator changed.
                        boolean callbackChanged = composer.changedRef(this.navigator) | stateChanged;
                        Object onItem = composer.remembered();
                        if (callbackChanged || onItem == IntArrayCodec.EMPTY) {
                            onItem = new ListStateCallback(listState, this.navigator, (byte) 22);
                            composer.updateRemembered(onItem);
                        }
                        TwoArgFunction itemCallback = (TwoArgFunction) onItem;
                        boolean navigatorChanged = composer.changedRef(this.navigator);
                        Object onBack = composer.remembered();
                        if (navigatorChanged || onBack == IntArrayCodec.EMPTY) {
                            Navigator navigator = this.navigator;
                            // goBack()V is a JVM method descriptor for a method with no parameters
                            // and a void result; the reference is bound to the current navigator.
                            onBack = new SettingsActionTask(0, navigator, Navigator.class, "goBack", "goBack()V", 0, (byte) 20);
                            composer.updateRemembered(onBack);
                        }
                        // ListScreen receives the loading flag, the item list, the item callback
                        // and the back action, all from this pass.
                        ListScreen.show(loading, items, itemCallback, (Action) ((ContinuationLambda) onBack), composer, 0);
                        return n94.a;
                    }
                    // Reached only when LocalModelStoreOwner.current yields null; after
                    // ErrorLog.fail the branch returns null rather than n94.a.
                    ErrorLog.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return null;
                }
                // On a skipped pass nothing is obtained, cached or shown.
                composer.skipGroup();
                return n94.a;
            }
            case 1: {
                // Same run test, owner lookup and caching pattern as branch 0, but with
                // SubscriptionViewModel as the model and five cached callbacks.
                WhitelistRouteScope scope = (WhitelistRouteScope) scopeArg;
                ComposeContext composer = (ComposeContext) composerArg;
                int changed = ((Integer) changedArg).intValue();
                scope.getClass();
                boolean active = (changed & 17) != 16;
                if (composer.shouldRun(changed & 1, active)) {
                    ModelStoreOwner owner = LocalModelStoreOwner.current(composer);
                    if (owner != null) {
                        ModelFactory factory = FactoryResolver.resolve(ModelStoreOwners.defaultFactory(owner), composer);
                        ModelExtras extras = ModelStoreOwners.defaultExtras(owner);
                        SubscriptionViewModel subscriptionViewModel = (SubscriptionViewModel) ModelProviders.obtain(ClassRefs.of(SubscriptionViewModel.class), owner, factory, extras, composer);
                        boolean effectChanged = composer.changedRef(subscriptionViewModel);
                        Object effect = composer.remembered();
                        if (effectChanged || effect == IntArrayCodec.EMPTY) {
                            effect = new ViewModelEffect(subscriptionViewModel, null, (byte) 0);
                            composer.updateRemembered(effect);
                        }
                        // As in branch 0, the effect is launched before the loading flag, items
                        // and checked count are read.
                        ComposeAppUtils.launchEffect((Invoker) effect, composer, n94.a);
                        boolean loading = ((Boolean) subscriptionViewModel.loading.getValue()).booleanValue();
                        MutableItemList items = subscriptionViewModel.items;
                        // size is copied once as a plain int, so the screen sees the checked count
                        // as of this pass.
                        int size = subscriptionViewModel.checked.size();
                        boolean checkedChanged = composer.changedRef(subscriptionViewModel);
                        Object onChecked = composer.remembered();
                        if (checkedChanged || onChecked == IntArrayCodec.EMPTY) {
                            // onAppChecked(I)V is a JVM descriptor for a method that takes one int
                            // and returns void; the reference is bound to this view model so the
                            // screen can call it with an int.
                            IndexedMethodRef checkedRef = new IndexedMethodRef(1, subscriptionViewModel, SubscriptionViewModel.class, "onAppChecked", "onAppChecked(I)V", 0, (byte) 7);
                            composer.updateRemembered(checkedRef);
                            onChecked = checkedRef;
                        }
                        // The remembered object is cast through ContinuationLambda to
                        // TwoArgFunction, so any object reused from this slot must be of both
                        // types.
                        TwoArgFunction checkedCallback = (TwoArgFunction) ((ContinuationLambda) onChecked);
                        boolean uncheckedChanged = composer.changedRef(subscriptionViewModel);
                        Object onUnchecked = composer.remembered();
                        if (uncheckedChanged || onUnchecked == IntArrayCodec.EMPTY) {
                            IndexedMethodRef uncheckedRef = new IndexedMethodRef(1, subscriptionViewModel, SubscriptionViewModel.class, "onAppUnchecked", "onAppUnchecked(I)V", 0, (byte) 8);
                            composer.updateRemembered(uncheckedRef);
                            onUnchecked = uncheckedRef;
                        }
                        TwoArgFunction uncheckedCallback = (TwoArgFunction) ((ContinuationLambda) onUnchecked);
                        // Clear and remove are two separate no-argument method references on the
                        // same view model, each kept in its own slot and rebuilt only when the
                        // view model changes.
                        boolean clearChanged = composer.changedRef(subscriptionViewModel);
                        Object onClear = composer.remembered();
                        if (clearChanged || onClear == IntArrayCodec.EMPTY) {
                            onClear = new SettingsActionTask(0, subscriptionViewModel, SubscriptionViewModel.class, "clearAllSelectedItems", "clearAllSelectedItems()V", 0, (byte) 24);
                            composer.updateRemembered(onClear);
                        }
                        Action clearAction = (Action) ((ContinuationLambda) onClear);
                        boolean removeChanged = composer.changedRef(subscriptionViewModel);
                        Object onRemove = composer.remembered();
                        if (removeChanged || onRemove == IntArrayCodec.EMPTY) {
                            onRemove = new SettingsActionTask(0, subscriptionViewModel, SubscriptionViewModel.class, "removeFromWhitelist", "removeFromWhitelist()V", 0, (byte) 25);
                            composer.updateRemembered(onRemove);
                        }
                        Action removeAction = (Action) ((ContinuationLambda) onRemove);
                        // Both changedRef calls run because | does not short-circuit; the
                        // dispatcher is rebuilt when either the view model or the navigator
                        // changes.
                        boolean dispatchChanged = composer.changedRef(subscriptionViewModel) | composer.changedRef(this.navigator);
                        Object onDispatch = composer.remembered();
                        if (dispatchChanged || onDispatch == IntArrayCodec.EMPTY) {
                            onDispatch = new TaskDispatcher(subscriptionViewModel, this.navigator, (byte) 27);
                            composer.updateRemembered(onDispatch);
                        }
                        dramerex.qp1.c(loading, items, size, checkedCallback, uncheckedCallback, clearAction, removeAction, (Action) onDispatch, composer, 0);
                        return n94.a;
                    }
                    // As in branch 0, a missing owner ends the branch with ErrorLog.fail and a
                    // null result.
                    ErrorLog.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return null;
                }
                composer.skipGroup();
                return n94.a;
            }
            case 2: {
                // Same shape as branch 1 but with ViewModelState as the model, no launched effect
                // and no remove action.
                AppPickerRouteScope scope = (AppPickerRouteScope) scopeArg;
                ComposeContext composer = (ComposeContext) composerArg;
                int changed = ((Integer) changedArg).intValue();
                scope.getClass();
                boolean active = (changed & 17) != 16;
                if (composer.shouldRun(changed & 1, active)) {
                    ModelStoreOwner owner = LocalModelStoreOwner.current(composer);
                    if (owner != null) {
                        ModelFactory factory = FactoryResolver.resolve(ModelStoreOwners.defaultFactory(owner), composer);
                        ModelExtras extras = ModelStoreOwners.defaultExtras(owner);
                        ViewModelState viewModelState = (ViewModelState) ModelProviders.obtain(ClassRefs.of(ViewModelState.class), owner, factory, extras, composer);
                        boolean loading = ((Boolean) viewModelState.loading.getValue()).booleanValue();
                        // The checked count is copied as an int at this point, before the
                        // callbacks are built.
                        int size = viewModelState.checked.size();
                        MutableItemList items = viewModelState.items;
                        boolean checkedChanged = composer.changedRef(viewModelState);
                        Object onChecked = composer.remembered();
                        if (checkedChanged || onChecked == IntArrayCodec.EMPTY) {
                            IndexedMethodRef checkedRef = new IndexedMethodRef(1, viewModelState, ViewModelState.class, "onAppChecked", "onAppChecked(I)V", 0, (byte) 9);
                            composer.updateRemembered(checkedRef);
                            onChecked = checkedRef;
                        }
                        TwoArgFunction checkedCallback = (TwoArgFunction) ((ContinuationLambda) onChecked);
                        boolean uncheckedChanged = composer.changedRef(viewModelState);
                        Object onUnchecked = composer.remembered();
                        if (uncheckedChanged || onUnchecked == IntArrayCodec.EMPTY) {
                            IndexedMethodRef uncheckedRef = new IndexedMethodRef(1, viewModelState, ViewModelState.class, "onAppUnchecked", "onAppUnchecked(I)V", 0, (byte) 10);
                            composer.updateRemembered(uncheckedRef);
                            onUnchecked = uncheckedRef;
                        }
                        TwoArgFunction uncheckedCallback = (TwoArgFunction) ((ContinuationLambda) onUnchecked);
                        boolean clearChanged = composer.changedRef(viewModelState);
                        Object onClear = composer.remembered();
                        if (clearChanged || onClear == IntArrayCodec.EMPTY) {
                            onClear = new SettingsActionTask(0, viewModelState, ViewModelState.class, "clearAllSelectedItems", "clearAllSelectedItems()V", 0, (byte) 26);
                            composer.updateRemembered(onClear);
                        }
                        Action clearAction = (Action) ((ContinuationLambda) onClear);
                        // Keyed on both the view model and the navigator, with both changedRef
                        // calls always evaluated because of the | operator.
                        boolean dispatchChanged = composer.changedRef(viewModelState) | composer.changedRef(this.navigator);
                        Object onDispatch = composer.remembered();
                        if (dispatchChanged || onDispatch == IntArrayCodec.EMPTY) {
                            onDispatch = new TaskDispatcher(viewModelState, this.navigator, (byte) 29);
                            composer.updateRemembered(onDispatch);
                        }
                        // AppPickerScreen takes the checked count before the item list, unlike the
                        // order used for the call in branch 1.
                        AppPickerScreen.show(loading, size, items, checkedCallback, uncheckedCallback, clearAction, (Action) onDispatch, composer, 0);
                        return n94.a;
                    }
                    // A null owner again leads to ErrorLog.fail and a null return.
                    ErrorLog.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return null;
                }
                composer.skipGroup();
                return n94.a;
            }
            case 3: {
                // Unlike branches 0 to 2, this branch uses the scope: it feeds an extras
                // initializer, so the mask also has to track whether the scope changed.
                PermissionsRouteScope scope = (PermissionsRouteScope) scopeArg;
                ComposeContext composer = (ComposeContext) composerArg;
                int changed = ((Integer) changedArg).intValue();
                scope.getClass();
                // Record in the changed mask whether the scope argument differs from the last composition
                if ((changed & 6) == 0) {
                    // Runs only while neither bit 1 nor bit 2 is set. Bit 3 (value 8) selects
                    // changedRef over changedValue, and the outcome sets bit 2 (value 4) for
                    // changed or bit 1 (value 2) for unchanged. For example, changed 16 with an
                    // unchanged scope becomes 18.
                    changed |= ((changed & 8) == 0 ? composer.changedValue(scope) : composer.changedRef(scope)) ? 4 : 2;
                }
                // 19 is 0b10011 and 18 is 0b10010, so a pass is inactive only when bits 4 and 1
                // are set and bit 0 is clear: 18 & 19 = 18 is skipped, while 20 (scope changed)
                // gives 20 & 19 = 16 and runs.
                boolean active = (changed & 19) != 18;
                if (composer.shouldRun(changed & 1, active)) {
                    // 14 masks bits 1 to 3, and a result of 4 means only bit 2 is set, a scope
                    // already known to have changed: 20 & 14 = 4. With bit 3 set, for example 12 &
                    // 14 = 12, changedRef(scope) is asked again.
                    boolean scopeChanged = (changed & 14) == 4;
                    if (!scopeChanged && (changed & 8) != 0) {
                        scopeChanged = composer.changedRef(scope);
                    }
                    Object initializer = composer.remembered();
                    // The initializer captures the scope, so it is rebuilt whenever scopeChanged
                    // is true; otherwise it would keep referring to an earlier scope.
                    if (scopeChanged || initializer == IntArrayCodec.EMPTY) {
                        initializer = new RouteInitializer(scope, (byte) 29);
                        composer.updateRemembered(initializer);
                    }
                    TwoArgFunction extrasInitializer = (TwoArgFunction) initializer;
                    ModelStoreOwner owner = LocalModelStoreOwner.current(composer);
                    if (owner != null) {
                        ModelFactory factory = FactoryResolver.resolve(ModelStoreOwners.defaultFactory(owner), composer);
                        // CollectionUtils.withInitializer combines the owner's default extras with
                        // the cached initializer, and those extras, not the plain defaults, are
                        // passed to ModelProviders.obtain.
                        MutableModelExtras extras = CollectionUtils.withInitializer(ModelStoreOwners.defaultExtras(owner), extrasInitializer);
                        PermissionsViewModel permissionsViewModel = (PermissionsViewModel) ModelProviders.obtain(ClassRefs.of(PermissionsViewModel.class), owner, factory, extras, composer);
                        boolean resumeChanged = composer.changedRef(permissionsViewModel);
                        Object onResume = composer.remembered();
                        if (resumeChanged || onResume == IntArrayCodec.EMPTY) {
                            // The resume action is cached against the view model and registered
                            // through AppUtils.onResumeEffect before the state is read.
                            onResume = new ViewModelAction(permissionsViewModel, (byte) 24);
                            composer.updateRemembered(onResume);
                        }
                        AppUtils.onResumeEffect((Action) onResume, composer, 0);
                        // The whole PermissionsState is read once and passed to the screen as a
                        // single value.
                        PermissionsState state = (PermissionsState) permissionsViewModel.state.getValue();
                        boolean accessibilityChanged = composer.changedRef(permissionsViewModel);
                        Object onAccessibility = composer.remembered();
                        if (accessibilityChanged || onAccessibility == IntArrayCodec.EMPTY) {
                            // Each of the four open*Settings methods gets its own no-argument
                            // method reference and slot, rebuilt only when the view model changes.
                            onAccessibility = new SettingsActionTask(0, permissionsViewModel, PermissionsViewModel.class, "openAccessibilitySettings", "openAccessibilitySettings()V", 0, (byte) 10);
                            composer.updateRemembered(onAccessibility);
                        }
                        Action accessibilityAction = (Action) ((ContinuationLambda) onAccessibility);
                        boolean modelChanged = composer.changedRef(permissionsViewModel);
                        // Rebuilt when the navigator or the view model changes; | keeps both
                        // changedRef calls running.
                        boolean dispatchChanged = composer.changedRef(this.navigator) | modelChanged;
                        Object onDispatch = composer.remembered();
                        if (dispatchChanged || onDispatch == IntArrayCodec.EMPTY) {
                            onDispatch = new TaskDispatcher(permissionsViewModel, this.navigator, (byte) 26);
                            composer.updateRemembered(onDispatch);
                        }
                        Action dispatchAction = (Action) onDispatch;
                        boolean pipChanged = composer.changedRef(permissionsViewModel);
                        Object onPip = composer.remembered();
                        if (pipChanged || onPip == IntArrayCodec.EMPTY) {
                            onPip = new SettingsActionTask(0, permissionsViewModel, PermissionsViewModel.class, "openPipSettings", "openPipSettings()V", 0, (byte) 11);
                            composer.updateRemembered(onPip);
                        }
                        Action pipAction = (Action) ((ContinuationLambda) onPip);
                        boolean usageChanged = composer.changedRef(permissionsViewModel);
                        Object onUsage = composer.remembered();
                        if (usageChanged || onUsage == IntArrayCodec.EMPTY) {
                            onUsage = new SettingsActionTask(0, permissionsViewModel, PermissionsViewModel.class, "openUsageAccessSettings", "openUsageAccessSettings()V", 0, (byte) 12);
                            composer.updateRemembered(onUsage);
                        }
                        Action usageAction = (Action) ((ContinuationLambda) onUsage);
                        boolean overlayChanged = composer.changedRef(permissionsViewModel);
                        Object onOverlay = composer.remembered();
                        if (overlayChanged || onOverlay == IntArrayCodec.EMPTY) {
                            onOverlay = new SettingsActionTask(0, permissionsViewModel, PermissionsViewModel.class, "openOverlaySettings", "openOverlaySettings()V", 0, (byte) 13);
                            composer.updateRemembered(onOverlay);
                        }
                        Action overlayAction = (Action) ((ContinuationLambda) onOverlay);
                        // The back action depends only on the navigator, so a new view model does
                        // not rebuild it.
                        boolean navigatorChanged = composer.changedRef(this.navigator);
                        Object onBack = composer.remembered();
                        if (navigatorChanged || onBack == IntArrayCodec.EMPTY) {
                            Navigator navigator = this.navigator;
                            onBack = new SettingsActionTask(0, navigator, Navigator.class, "goBack", "goBack()V", 0, (byte) 14);
                            composer.updateRemembered(onBack);
                        }
                        // PermissionGranted.show receives the state followed by the accessibility,
                        // dispatch, PiP, usage, overlay and back actions, in that order.
                        PermissionGranted.show(state, accessibilityAction, dispatchAction, pipAction, usageAction, overlayAction, (Action) ((ContinuationLambda) onBack), composer, 0);
                        return n94.a;
                    }
                    ErrorLog.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return null;
                }
                // Skipped passes obtain no view model and register no resume effect.
                composer.skipGroup();
                return n94.a;
            }
            case 4: {
                // Needs no view model, so there is no owner lookup and a running pass always
                // returns n94.a.
                AboutRouteScope scope = (AboutRouteScope) scopeArg;
                ComposeContext composer = (ComposeContext) composerArg;
                int changed = ((Integer) changedArg).intValue();
                scope.getClass();
                boolean active = (changed & 17) != 16;
                if (composer.shouldRun(changed & 1, active)) {
                    // The Context is read with composer.consume from CompositionLocals.localBeta
                    // and keys the two context actions below.
                    Context context = (Context) composer.consume(CompositionLocals.localBeta);
                    boolean firstChanged = composer.changedRef(this.navigator);
                    Object firstNavAction = composer.remembered();
                    if (firstChanged || firstNavAction == IntArrayCodec.EMPTY) {
                        // Two NavigatorAction objects (tags 4 and 5) and two ContextAction objects
                        // (tags 1 and 2) each take their own slot; a navigator change rebuilds the
                        // first kind and a context change the second.
                        firstNavAction = new NavigatorAction(this.navigator, (byte) 4);
                        composer.updateRemembered(firstNavAction);
                    }
                    Action navAction = (Action) firstNavAction;
                    boolean firstContextChanged = composer.changedRef(context);
                    Object firstContextAction = composer.remembered();
                    if (firstContextChanged || firstContextAction == IntArrayCodec.EMPTY) {
                        firstContextAction = new ContextAction(context, (byte) 1);
                        composer.updateRemembered(firstContextAction);
                    }
                    Action contextAction = (Action) firstContextAction;
                    boolean secondContextChanged = composer.changedRef(context);
                    Object secondContextAction = composer.remembered();
                    if (secondContextChanged || secondContextAction == IntArrayCodec.EMPTY) {
                        secondContextAction = new ContextAction(context, (byte) 2);
                        composer.updateRemembered(secondContextAction);
                    }
                    Action otherContextAction = (Action) secondContextAction;
                    boolean secondChanged = composer.changedRef(this.navigator);
                    Object secondNavAction = composer.remembered();
                    if (secondChanged || secondNavAction == IntArrayCodec.EMPTY) {
                        secondNavAction = new NavigatorAction(this.navigator, (byte) 5);
                        composer.updateRemembered(secondNavAction);
                    }
                    // AboutScreen gets the actions in the order they were cached: navigator 4,
                    // context 1, context 2, navigator 5.
                    AboutScreen.show(navAction, contextAction, otherContextAction, (Action) secondNavAction, composer, 0);
                    return n94.a;
                }
                // A skipped pass consumes no Context and builds no actions.
                composer.skipGroup();
                return n94.a;
            }
            default: {
                // Reached for switchId 5 and for any byte outside 0 to 4, including negative
                // values.
                DetailRouteScope scope = (DetailRouteScope) scopeArg;
                ComposeContext composer = (ComposeContext) composerArg;
                int changed = ((Integer) changedArg).intValue();
                scope.getClass();
                // Record in the changed mask whether the scope argument differs from the last composition
                if ((changed & 6) == 0) {
                    // Same mask update as branch 3. For example, changed 8 with a changed scope
                    // uses changedRef and becomes 12; 12 & 19 = 0 then runs, and because 12 & 14 =
                    // 12 with bit 3 set, changedRef(scope) is consulted again below.
                    changed |= ((changed & 8) == 0 ? composer.changedValue(scope) : composer.changedRef(scope)) ? 4 : 2;
                }
                boolean active = (changed & 19) != 18;
                if (composer.shouldRun(changed & 1, active)) {
                    boolean scopeChanged = (changed & 14) == 4;
                    if (!scopeChanged && (changed & 8) != 0) {
                        scopeChanged = composer.changedRef(scope);
                    }
                    Object initializer = composer.remembered();
                    if (scopeChanged || initializer == IntArrayCodec.EMPTY) {
                        // DetailRouteInitializer is built from the scope and rebuilt when the
                        // scope changes, in the same way as the initializer in branch 3.
                        initializer = new DetailRouteInitializer(scope, (byte) 0);
                        composer.updateRemembered(initializer);
                    }
                    TwoArgFunction extrasInitializer = (TwoArgFunction) initializer;
                    ModelStoreOwner owner = LocalModelStoreOwner.current(composer);
                    if (owner != null) {
                        ModelFactory factory = FactoryResolver.resolve(ModelStoreOwners.defaultFactory(owner), composer);
                        MutableModelExtras extras = CollectionUtils.withInitializer(ModelStoreOwners.defaultExtras(owner), extrasInitializer);
                        DetailViewModel detailViewModel = (DetailViewModel) ModelProviders.obtain(ClassRefs.of(DetailViewModel.class), owner, factory, extras, composer);
                        // position is read straight from the scope on each pass, not from the view
                        // model.
                        int position = scope.position;
                        boolean loading = ((Boolean) detailViewModel.loading.getValue()).booleanValue();
                        ArrayList entries = detailViewModel.entries;
                        // The selected index is copied as an int once per pass.
                        int index = detailViewModel.selection.index();
                        boolean navigatorChanged = composer.changedRef(this.navigator);
                        Object onBack = composer.remembered();
                        if (navigatorChanged || onBack == IntArrayCodec.EMPTY) {
                            Navigator navigator = this.navigator;
                            onBack = new SettingsActionTask(0, navigator, Navigator.class, "goBack", "goBack()V", 0, (byte) 16);
                            composer.updateRemembered(onBack);
                        }
                        // detailScreen receives the position, the loading flag, the entries list,
                        // the selected index and the back action.
                        CollectionUtils.detailScreen(position, loading, entries, index, (Action) ((ContinuationLambda) onBack), composer, 0);
                        return n94.a;
                    }
                    // With no store owner the branch reports through ErrorLog.fail and returns
                    // null.
                    ErrorLog.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return null;
                }
                // As in the other branches, a skipped pass only calls skipGroup and returns n94.a.
                composer.skipGroup();
                return n94.a;
            }
        }
    }
}
