/*
 * Builds the content of one app screen per call. Which screen is fixed by the kind byte given at
 * construction: cases 0 to 7 are handled inline, 8 to 10 go to private helpers, and any other
 * value goes to a default branch. Most branches look up a view model through the current
 * ViewModelStoreOwner and read its state values. They then wrap view-model methods, Navigator
 * moves and settings calls in Action or TwoArgFunction objects and pass them, with theme values
 * taken from the shared PageCacheViewModel, to a screen function. Each wrapper is reused from
 * composer.M() unless one of the composer's h or f checks on its inputs is true or M() returned
 * the EmptyMarkers.empty sentinel; only then is a new one built and passed to composer.k0. A
 * branch returns Unit.a after composing or skipping, and null when no store owner is found and
 * ErrorKt.fail returns.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import java.util.List;

/**
 * Instances differ only in kind, settings and navigator, and the fields are final, so a given
 * instance always takes the same branch of invoke. Only the helper objects it builds vary from
 * pass to pass.
 */
public final class ScreenContentLambda implements ComposableFunction {
    /**
     * Selects the branch in invoke. Values 0 to 7 are handled inline and 8, 9 and 10 are delegated
     * to the private render methods. Every other value, negative bytes included, falls to the
     * default branch that resolves PackageCheckViewModel.
     */
    public final byte kind;
    /**
     * Shared settings view model. Every themed branch reads theme().mode and isDynamicColor() from
     * it. Several wrappers also capture it, so it is part of their composer.h checks.
     */
    public final PageCacheViewModel settings;
    /**
     * Captured by every NavigatorAction, HistoryNavigator, goBack reference and the other wrappers
     * that move between screens. It is checked through composer.h before each such wrapper is
     * reused.
     */
    public final Navigator navigator;

    /**
     * Both constructors take the same three values in opposite orders and store them the same way.
     * Either overload gives an equivalent instance, so call sites can pass PageCacheViewModel and
     * Navigator in either order.
     */
    public ScreenContentLambda(PageCacheViewModel pageCacheViewModel, Navigator navigator, byte kind) {
        this.kind = kind;
        this.settings = pageCacheViewModel;
        this.navigator = navigator;
    }

    public ScreenContentLambda(Navigator navigator, PageCacheViewModel pageCacheViewModel, byte kind) {
        this.kind = kind;
        this.navigator = navigator;
        this.settings = pageCacheViewModel;
    }

    /**
     * The three arguments are cast to a branch-specific scope, a Composer and an Integer of flag
     * bits. Passing the wrong scope type for the chosen kind throws ClassCastException, and a null
     * Integer throws NullPointerException when it is unboxed.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // result stays Unit.a on both the composed path and the skipped path. It becomes null only
        // where no ViewModelStoreOwner is found, so callers see null there if ErrorKt.fail
        // returns.
        Unit result = Unit.a;
        byte kind = this.kind;
        Navigator navigator = this.navigator;
        PageCacheViewModel pageCacheViewModel = this.settings;
        // The value from each composer.M() call is compared with this sentinel. A match forces a
        // new wrapper to be built even when none of its input checks is true, so the first pass
        // always creates every wrapper.
        IntArrayCodec intArrayCodec = EmptyMarkers.empty;
        switch (kind) {
            case 0: {
                PermissionScope permissionScope = (PermissionScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // getClass() throws NullPointerException on a null scope, so a null first argument
                // fails here before anything is read or built.
                permissionScope.getClass();
                // Bit 0 of the flags is passed through as is. The second argument is false only
                // when bits 0 and 4 together equal 16: flags 16 give 16 & 17 = 16 and false, flags
                // 17 give 17 and true, flags 0 give 0 and true. When R returns false the branch
                // goes straight to composer.U().
                boolean shouldCompose = composer.R(intValue & 1, (intValue & 17) != 16);
                if (shouldCompose) {
                    // A null owner skips every lookup and wrapper below and reaches ErrorKt.fail
                    // instead. The same check guards every branch that resolves a view model.
                    ViewModelStoreOwner viewModelStoreOwner = ViewModelStoreLocal.current(composer);
                    if (viewModelStoreOwner != null) {
                        // The factory and the creation key both come from the owner just read, and
                        // resolve receives that same owner with them. They must all stay derived
                        // from one owner.
                        ViewModelFactoryProvider factoryProvider = ViewModelFactories.resolveFactory(ViewModelStores.factorySource(viewModelStoreOwner), composer);
                        CreationKey creationKey = ViewModelStores.creationKey(viewModelStoreOwner);
                        PermissionViewModel viewModel = (PermissionViewModel) ViewModelResolver.resolve(ClassReferences.reference(PermissionViewModel.class), viewModelStoreOwner, factoryProvider, creationKey, composer);
                        // This shows the pattern repeated for every wrapper in the class. The
                        // object from composer.M() is kept unless composer.h(viewModel) is true or
                        // it equals the sentinel. A new AdaptedReference to handleLaunchResult is
                        // then built and given to composer.k0, so later passes with an unchanged
                        // view model reuse the same instance.
                        boolean handlerChanged = composer.h(viewModel);
                        Object launchResultHandler = composer.M();
                        if (handlerChanged || launchResultHandler == intArrayCodec) {
                            launchResultHandler = new AdaptedReference(1, viewModel, PermissionViewModel.class, "handleLaunchResult", "handleLaunchResult(Lcom/nordator/appkiller/libs/PermissionStatus;)V", 0, (byte) 1);
                            composer.k0(launchResultHandler);
                        }
                        // The launcher is built around the handler object, so the handler must
                        // exist before this call. The ask wrapper further down is then tied to
                        // this launcher, not to the view model.
                        PermissionLauncher permissionLauncher = PermissionHelpers.rememberPermissionLauncher((TwoArgFunction) launchResultHandler, composer);
                        // launchRequested is read once per pass and passed by value to
                        // permissionScreen. The screen gets the value as it stood at this read.
                        boolean launchRequested = (Boolean) viewModel.launchRequested.getValue();
                        // Bitwise | instead of || makes all three h checks run on every pass, even
                        // after an earlier one is true. The same non-short-circuit form is used
                        // wherever a wrapper has several inputs.
                        boolean requestChanged = composer.h(viewModel) | composer.h(navigator) | composer.h(pageCacheViewModel);
                        Object continueRequest = composer.M();
                        if (requestChanged || continueRequest == intArrayCodec) {
                            // PermissionRequest with tag 4 captures the view model, navigator and
                            // settings. That is why all three feed requestChanged; dropping one
                            // check would let the wrapper keep a stale reference to it.
                            continueRequest = new PermissionRequest(viewModel, navigator, pageCacheViewModel, (byte) 4);
                            composer.k0(continueRequest);
                        }
                        Action continueAction = (Action) continueRequest;
                        boolean policyChanged = composer.h(viewModel);
                        Object privacyPolicy = composer.M();
                        if (policyChanged || privacyPolicy == intArrayCodec) {
                            // The privacy-policy and reset wrappers capture only the view model,
                            // so composer.h(viewModel) alone decides whether each is rebuilt.
                            privacyPolicy = new SettingsActionTask(0, viewModel, PermissionViewModel.class, "openPrivacyPolicyURL", "openPrivacyPolicyURL()V", 0, (byte) 6);
                            composer.k0(privacyPolicy);
                        }
                        Action privacyPolicyAction = (Action) privacyPolicy;
                        boolean resetChanged = composer.h(viewModel);
                        Object resetLaunch = composer.M();
                        if (resetChanged || resetLaunch == intArrayCodec) {
                            resetLaunch = new SettingsActionTask(0, viewModel, PermissionViewModel.class, "resetLaunchState", "resetLaunchState()V", 0, (byte) 7);
                            composer.k0(resetLaunch);
                        }
                        Action resetAction = (Action) resetLaunch;
                        boolean launcherChanged = composer.h(permissionLauncher);
                        Object askRequest = composer.M();
                        if (launcherChanged || askRequest == intArrayCodec) {
                            // ask is bound to the launcher, so only composer.h(permissionLauncher)
                            // decides when this wrapper is rebuilt.
                            askRequest = new SettingsActionTask(0, permissionLauncher, PermissionLauncher.class, "ask", "ask()V", 0, (byte) 8);
                            composer.k0(askRequest);
                        }
                        // The arguments go in a fixed order: launchRequested, then the continue,
                        // privacy-policy, reset and ask wrappers. Swapping two Action arguments
                        // still compiles but wires the wrong callback.
                        ProfileAccessHelpers.permissionScreen(launchRequested, continueAction, privacyPolicyAction, resetAction, (Action) askRequest, composer, 0);
                    } else {
                        // Reached only when no ViewModelStoreOwner is present. If fail returns,
                        // the branch returns null rather than Unit.a.
                        ErrorKt.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        result = null;
                    }
                } else {
                    // Taken when R returned false. Nothing is resolved or built, and result stays
                    // Unit.a.
                    composer.U();
                }
                return result;
            }
            case 1: {
                MemoryScope memoryScope = (MemoryScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                memoryScope.getClass();
                boolean shouldCompose = composer.R(intValue & 1, (intValue & 17) != 16);
                if (shouldCompose) {
                    ViewModelStoreOwner viewModelStoreOwner = ViewModelStoreLocal.current(composer);
                    if (viewModelStoreOwner != null) {
                        ViewModelFactoryProvider factoryProvider = ViewModelFactories.resolveFactory(ViewModelStores.factorySource(viewModelStoreOwner), composer);
                        CreationKey creationKey = ViewModelStores.creationKey(viewModelStoreOwner);
                        MemoryUsageViewModel memoryUsageViewModel = (MemoryUsageViewModel) ViewModelResolver.resolve(ClassReferences.reference(MemoryUsageViewModel.class), viewModelStoreOwner, factoryProvider, creationKey, composer);
                        boolean effectChanged = composer.h(memoryUsageViewModel);
                        Object effectAction = composer.M();
                        if (effectChanged || effectAction == intArrayCodec) {
                            // MemoryUsageAction with tag 25 is built and passed to actionEffect
                            // before the launcher exists, so it can capture only the view model.
                            effectAction = new MemoryUsageAction(memoryUsageViewModel, (byte) 25);
                            composer.k0(effectAction);
                        }
                        AppUtils.actionEffect((Action) effectAction, composer, 0);
                        boolean handlerChanged = composer.h(memoryUsageViewModel);
                        Object launchResultHandler = composer.M();
                        if (handlerChanged || launchResultHandler == intArrayCodec) {
                            launchResultHandler = new AdaptedReference(1, memoryUsageViewModel, MemoryUsageViewModel.class, "handleLaunchResult", "handleLaunchResult(Lcom/nordator/appkiller/libs/PermissionStatus;)V", 0, (byte) 6);
                            composer.k0(launchResultHandler);
                        }
                        PermissionLauncher permissionLauncher = PermissionHelpers.rememberPermissionLauncher((TwoArgFunction) launchResultHandler, composer);
                        // ItemCollector needs both the view model and the launcher, so it has to
                        // come after rememberPermissionLauncher. It is rebuilt when either check
                        // is true and is passed to launchEffect with a null first argument.
                        boolean collectorChanged = composer.h(memoryUsageViewModel) | composer.h(permissionLauncher);
                        Object collector = composer.M();
                        if (collectorChanged || collector == intArrayCodec) {
                            collector = new ItemCollector(memoryUsageViewModel, permissionLauncher, null, (byte) 23);
                            composer.k0(collector);
                        }
                        AppUtils.launchEffect(null, (Invoker) collector, composer, 0);
                        // The summary is collected from summaryFlow through JobUtils, while
                        // loading and items are read directly from their value holders. itemCount
                        // is just the list size, so 3 items give 3, and a null list throws
                        // NullPointerException.
                        ComposeState summaryState = JobUtils.collectAsState(memoryUsageViewModel.summaryFlow, composer);
                        boolean loading = (Boolean) memoryUsageViewModel.loading.getValue();
                        int itemCount = ((List) memoryUsageViewModel.items.getValue()).size();
                        boolean dynamicColor = pageCacheViewModel.isDynamicColor();
                        MemorySummary summary = (MemorySummary) summaryState.getValue();
                        // Mode 0 forces dark and mode 1 forces light. Any other mode follows the
                        // device: uiMode & 48 keeps the night-mode bits, which must equal 32
                        // (UI_MODE_NIGHT_YES). For example, uiMode 0x21 gives 0x20 and dark, and
                        // 0x11 gives 0x10 and light. The same three-way choice recurs in cases 2,
                        // 3 and 4.
                        int themeMode = pageCacheViewModel.theme().mode;
                        boolean darkTheme;
                        if (themeMode == 0) {
                            // Each theme branch calls composer.a0 with its own constant and then
                            // composer.q(false). The same three constants are used in every theme
                            // block in this class, so keep that pairing when editing any branch.
                            composer.a0(-444387617);
                            composer.q(false);
                            darkTheme = true;
                        } else if (themeMode == 1) {
                            composer.a0(-444365756);
                            composer.q(false);
                            darkTheme = false;
                        } else {
                            composer.a0(124213761);
                            darkTheme = (((Configuration) composer.j(CompositionLocals.configuration)).uiMode & 48) == 32;
                            composer.q(false);
                        }
                        // The status function is invoked on every pass, so permissionResult is
                        // whatever the launcher reports at this point in the pass.
                        PermissionResult permissionResult = (PermissionResult) permissionLauncher.status.invoke();
                        // The NavigatorAction wrappers with tags 2 and 3 are both checked against
                        // the navigator but are read and stored by separate M/k0 pairs. Their
                        // order must stay fixed relative to the other wrappers.
                        boolean firstChanged = composer.h(navigator);
                        Object firstNavigation = composer.M();
                        if (firstChanged || firstNavigation == intArrayCodec) {
                            firstNavigation = new NavigatorAction(navigator, (byte) 2);
                            composer.k0(firstNavigation);
                        }
                        Action firstNavigationAction = (Action) firstNavigation;
                        boolean secondChanged = composer.h(navigator);
                        Object secondNavigation = composer.M();
                        if (secondChanged || secondNavigation == intArrayCodec) {
                            secondNavigation = new NavigatorAction(navigator, (byte) 3);
                            composer.k0(secondNavigation);
                        }
                        Action secondNavigationAction = (Action) secondNavigation;
                        boolean dispatcherChanged = composer.h(navigator) | composer.h(memoryUsageViewModel);
                        Object dispatcher = composer.M();
                        if (dispatcherChanged || dispatcher == intArrayCodec) {
                            // TaskDispatcher with tag 28 takes the navigator first and the view
                            // model second. The default branch builds the same type with the
                            // arguments in the opposite order and tag 25.
                            dispatcher = new TaskDispatcher(navigator, memoryUsageViewModel, (byte) 28);
                            composer.k0(dispatcher);
                        }
                        Action dispatchAction = (Action) dispatcher;
                        boolean requestChanged = composer.h(memoryUsageViewModel) | composer.h(navigator) | composer.h(pageCacheViewModel);
                        Object permissionRequest = composer.M();
                        if (requestChanged || permissionRequest == intArrayCodec) {
                            // PermissionRequest with tag 6 captures the memory view model,
                            // navigator and settings in the same argument order as tag 4 in case
                            // 0.
                            permissionRequest = new PermissionRequest(memoryUsageViewModel, navigator, pageCacheViewModel, (byte) 6);
                            composer.k0(permissionRequest);
                        }
                        Action requestAction = (Action) permissionRequest;
                        boolean launcherChanged = composer.h(permissionLauncher);
                        Object askRequest = composer.M();
                        if (launcherChanged || askRequest == intArrayCodec) {
                            askRequest = new SettingsActionTask(0, permissionLauncher, PermissionLauncher.class, "ask", "ask()V", 0, (byte) 18);
                            composer.k0(askRequest);
                        }
                        // The arguments go in a fixed order: the five state values (loading,
                        // itemCount, dynamicColor, summary, darkTheme), then permissionResult,
                        // then the five wrappers (the two navigation actions, the dispatcher, the
                        // permission request, and ask).
                        ContentBlock.memoryScreen(loading, itemCount, dynamicColor, summary, darkTheme, permissionResult, firstNavigationAction, secondNavigationAction, dispatchAction, requestAction, (Action) askRequest, composer, 0);
                    } else {
                        ErrorKt.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        result = null;
                    }
                } else {
                    composer.U();
                }
                return result;
            }
            case 2: {
                HistoryScope historyScope = (HistoryScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                historyScope.getClass();
                // Same flag test as case 0, with the result of R used directly in the condition.
                if (composer.R(intValue & 1, (intValue & 17) != 16)) {
                    ViewModelStoreOwner viewModelStoreOwner = ViewModelStoreLocal.current(composer);
                    if (viewModelStoreOwner != null) {
                        ViewModelFactoryProvider factoryProvider = ViewModelFactories.resolveFactory(ViewModelStores.factorySource(viewModelStoreOwner), composer);
                        CreationKey creationKey = ViewModelStores.creationKey(viewModelStoreOwner);
                        IntArrayState binding = (IntArrayState) ViewModelResolver.resolve(ClassReferences.reference(IntArrayState.class), viewModelStoreOwner, factoryProvider, creationKey, composer);
                        // history is cast straight to int[] and passed unchanged to historyScreen.
                        // A value of another type throws ClassCastException here.
                        int[] history = (int[]) binding.history.getValue();
                        boolean dynamicColor = pageCacheViewModel.isDynamicColor();
                        int themeMode = pageCacheViewModel.theme().mode;
                        boolean darkTheme;
                        if (themeMode == 0) {
                            composer.a0(-444387617);
                            composer.q(false);
                            darkTheme = true;
                        } else if (themeMode == 1) {
                            composer.a0(-444365756);
                            composer.q(false);
                            darkTheme = false;
                        } else {
                            composer.a0(124213761);
                            darkTheme = (((Configuration) composer.j(CompositionLocals.configuration)).uiMode & 48) == 32;
                            composer.q(false);
                        }
                        boolean navigatorChanged = composer.h(navigator);
                        Object historyNavigation = composer.M();
                        if (navigatorChanged || historyNavigation == intArrayCodec) {
                            // HistoryNavigator with tag 0 is cast to TwoArgFunction rather than
                            // Action, which matches the parameter historyScreen takes for opening
                            // an entry.
                            historyNavigation = new HistoryNavigator(navigator, (byte) 0);
                            composer.k0(historyNavigation);
                        }
                        TwoArgFunction openHistoryItem = (TwoArgFunction) historyNavigation;
                        boolean bindingChanged = composer.h(binding);
                        Object clearHistory = composer.M();
                        if (bindingChanged || clearHistory == intArrayCodec) {
                            // clearAllHistory is bound to the resolved IntArrayState, so it is
                            // rebuilt only when composer.h(binding) is true.
                            clearHistory = new SettingsActionTask(0, binding, IntArrayState.class, "clearAllHistory", "clearAllHistory()V", 0, (byte) 19);
                            composer.k0(clearHistory);
                        }
                        ComposeUtils.historyScreen(history, dynamicColor, darkTheme, openHistoryItem, (Action) clearHistory, composer, 0);
                    } else {
                        ErrorKt.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        result = null;
                    }
                } else {
                    composer.U();
                }
                return result;
            }
            case 3: {
                ContextScope contextScope = (ContextScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                contextScope.getClass();
                // This branch resolves no view model, so it never reaches ErrorKt.fail and always
                // returns Unit.a.
                if (composer.R(intValue & 1, (intValue & 17) != 16)) {
                    // The Context from CompositionLocals is captured by both ContextAction
                    // wrappers and checked through composer.h before each is reused.
                    Context context = (Context) composer.j(CompositionLocals.context);
                    boolean dynamicColor = pageCacheViewModel.isDynamicColor();
                    // darkTheme starts as true, so mode 0 needs no assignment, while mode 1 and
                    // every other mode overwrite it. The outcome matches the if/else chain in
                    // cases 1 and 2, including the a0/q constants used for each mode.
                    boolean darkTheme = true;
                    int themeMode = pageCacheViewModel.theme().mode;
                    if (themeMode != 0) {
                        if (themeMode == 1) {
                            composer.a0(-444365756);
                            composer.q(false);
                            darkTheme = false;
                        } else {
                            composer.a0(124213761);
                            darkTheme = (((Configuration) composer.j(CompositionLocals.configuration)).uiMode & 48) == 32;
                            composer.q(false);
                        }
                    } else {
                        composer.a0(-444387617);
                        composer.q(false);
                    }
                    boolean firstContextChanged = composer.h(context);
                    Object firstContextTask = composer.M();
                    if (firstContextChanged || firstContextTask == intArrayCodec) {
                        firstContextTask = new ContextAction(context, (byte) 3);
                        composer.k0(firstContextTask);
                    }
                    Action firstContextAction = (Action) firstContextTask;
                    boolean firstNavigatorChanged = composer.h(navigator);
                    Object firstNavigation = composer.M();
                    if (firstNavigatorChanged || firstNavigation == intArrayCodec) {
                        firstNavigation = new NavigatorAction(navigator, (byte) 6);
                        composer.k0(firstNavigation);
                    }
                    Action firstNavigationAction = (Action) firstNavigation;
                    boolean secondNavigatorChanged = composer.h(navigator);
                    Object secondNavigation = composer.M();
                    if (secondNavigatorChanged || secondNavigation == intArrayCodec) {
                        secondNavigation = new NavigatorAction(navigator, (byte) 7);
                        composer.k0(secondNavigation);
                    }
                    Action secondNavigationAction = (Action) secondNavigation;
                    boolean secondContextChanged = composer.h(context);
                    Object secondContextTask = composer.M();
                    if (secondContextChanged || secondContextTask == intArrayCodec) {
                        secondContextTask = new ContextAction(context, (byte) 4);
                        composer.k0(secondContextTask);
                    }
                    Action secondContextAction = (Action) secondContextTask;
                    boolean thirdNavigatorChanged = composer.h(navigator);
                    Object thirdNavigation = composer.M();
                    if (thirdNavigatorChanged || thirdNavigation == intArrayCodec) {
                        thirdNavigation = new NavigatorAction(navigator, (byte) 8);
                        composer.k0(thirdNavigation);
                    }
                    // The wrappers are passed in the order context tag 3, navigator tags 6 and 7,
                    // context tag 4, navigator tag 8. This differs from the order they were built
                    // in.
                    AppUtils.infoScreen(dynamicColor, darkTheme, firstContextAction, firstNavigationAction, secondNavigationAction, secondContextAction, (Action) thirdNavigation, composer, 0);
                } else {
                    composer.U();
                }
                return result;
            }
            case 4: {
                UpdateScope updateScope = (UpdateScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                updateScope.getClass();
                // Bits 1 and 2 of the flags carry a result for the scope. When neither is set, the
                // branch fills them in: 4 if the check is true, otherwise 2. Bit 3 chooses between
                // composer.f and composer.h. For example, flags 0 with a true f result become 4,
                // and with a false result become 2.
                if ((intValue & 6) == 0) {
                    intValue |= ((intValue & 8) == 0 ? composer.f(updateScope) : composer.h(updateScope)) ? 4 : 2;
                }
                // Mask 19 includes bit 1 as well as bits 0 and 4. Flags 18 give 18 and false,
                // while flags 4 give 4 and true.
                if (composer.R(intValue & 1, (intValue & 19) != 18)) {
                    // (intValue & 14) == 4 means bit 2 is set with bits 1 and 3 clear. When bit 3
                    // is set, composer.h(updateScope) decides instead. For example, flags 5 give 5
                    // & 14 = 4 and true, while flags 3 give 2, have bit 3 clear, and so give
                    // false.
                    boolean scopeChanged = (intValue & 14) == 4 || ((intValue & 8) != 0 && composer.h(updateScope));
                    Object scopedInitializer = composer.M();
                    if (scopeChanged || scopedInitializer == intArrayCodec) {
                        // ScopedAction with tag 3 becomes the initializer joined to the owner's
                        // creation key by CollectionUtils.withInitializer. It must therefore be
                        // built before resolve is called for UpdateChecker.
                        scopedInitializer = new ScopedAction(updateScope, (byte) 3);
                        composer.k0(scopedInitializer);
                    }
                    TwoArgFunction initializer = (TwoArgFunction) scopedInitializer;
                    ViewModelStoreOwner viewModelStoreOwner = ViewModelStoreLocal.current(composer);
                    if (viewModelStoreOwner != null) {
                        ViewModelFactoryProvider factoryProvider = ViewModelFactories.resolveFactory(ViewModelStores.factorySource(viewModelStoreOwner), composer);
                        CreationKeyHolder creationKeyHolder = CollectionUtils.withInitializer(ViewModelStores.creationKey(viewModelStoreOwner), initializer);
                        UpdateChecker updateChecker = (UpdateChecker) ViewModelResolver.resolve(ClassReferences.reference(UpdateChecker.class), viewModelStoreOwner, factoryProvider, creationKeyHolder, composer);
                        // The update state is read once and passed by value, so updateScreen sees
                        // the value as of this pass.
                        UpdateState updateState = (UpdateState) updateChecker.state.getValue();
                        boolean dynamicColor = pageCacheViewModel.isDynamicColor();
                        boolean darkTheme = true;
                        int themeMode = pageCacheViewModel.theme().mode;
                        if (themeMode != 0) {
                            if (themeMode == 1) {
                                composer.a0(-444365756);
                                composer.q(false);
                                darkTheme = false;
                            } else {
                                composer.a0(124213761);
                                darkTheme = (((Configuration) composer.j(CompositionLocals.configuration)).uiMode & 48) == 32;
                                composer.q(false);
                            }
                        } else {
                            composer.a0(-444387617);
                            composer.q(false);
                        }
                        // The checkForUpdate, launchApp and openAppInfo wrappers capture only
                        // updateChecker. UpdateTask also captures the navigator, so its check
                        // includes composer.h(navigator).
                        boolean checkChanged = composer.h(updateChecker);
                        Object checkForUpdate = composer.M();
                        if (checkChanged || checkForUpdate == intArrayCodec) {
                            checkForUpdate = new SettingsActionTask(0, updateChecker, UpdateChecker.class, "checkForUpdate", "checkForUpdate()V", 0, (byte) 21);
                            composer.k0(checkForUpdate);
                        }
                        Action checkForUpdateAction = (Action) checkForUpdate;
                        boolean launchChanged = composer.h(updateChecker);
                        Object launchApp = composer.M();
                        if (launchChanged || launchApp == intArrayCodec) {
                            launchApp = new SettingsActionTask(0, updateChecker, UpdateChecker.class, "launchApp", "launchApp()V", 0, (byte) 22);
                            composer.k0(launchApp);
                        }
                        Action launchAppAction = (Action) launchApp;
                        boolean infoChanged = composer.h(updateChecker);
                        Object openAppInfo = composer.M();
                        if (infoChanged || openAppInfo == intArrayCodec) {
                            openAppInfo = new SettingsActionTask(0, updateChecker, UpdateChecker.class, "openAppInfo", "openAppInfo()V", 0, (byte) 23);
                            composer.k0(openAppInfo);
                        }
                        Action openAppInfoAction = (Action) openAppInfo;
                        boolean taskChanged = composer.h(navigator) | composer.h(updateChecker);
                        Object updateTask = composer.M();
                        if (taskChanged || updateTask == intArrayCodec) {
                            updateTask = new UpdateTask(navigator, updateChecker, (byte) 23);
                            composer.k0(updateTask);
                        }
                        // The last argument here is 8, where most other screen calls in this class
                        // pass 0.
                        UpdateBanner.updateScreen(updateState, dynamicColor, darkTheme, checkForUpdateAction, launchAppAction, openAppInfoAction, (TwoArgFunction) updateTask, composer, 8);
                    } else {
                        ErrorKt.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        result = null;
                    }
                } else {
                    composer.U();
                }
                return result;
            }
            case 5: {
                AppCheckScope appCheckScope = (AppCheckScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                appCheckScope.getClass();
                // Same flag fill-in as case 4, applied to appCheckScope. ScopedAction with tag 1
                // then becomes the initializer for ListOwner.
                if ((intValue & 6) == 0) {
                    intValue |= ((intValue & 8) == 0 ? composer.f(appCheckScope) : composer.h(appCheckScope)) ? 4 : 2;
                }
                if (composer.R(intValue & 1, (intValue & 19) != 18)) {
                    boolean scopeChanged = (intValue & 14) == 4 || ((intValue & 8) != 0 && composer.h(appCheckScope));
                    Object scopedInitializer = composer.M();
                    if (scopeChanged || scopedInitializer == intArrayCodec) {
                        scopedInitializer = new ScopedAction(appCheckScope, (byte) 1);
                        composer.k0(scopedInitializer);
                    }
                    TwoArgFunction initializer = (TwoArgFunction) scopedInitializer;
                    ViewModelStoreOwner viewModelStoreOwner = ViewModelStoreLocal.current(composer);
                    if (viewModelStoreOwner != null) {
                        ViewModelFactoryProvider factoryProvider = ViewModelFactories.resolveFactory(ViewModelStores.factorySource(viewModelStoreOwner), composer);
                        CreationKeyHolder creationKeyHolder = CollectionUtils.withInitializer(ViewModelStores.creationKey(viewModelStoreOwner), initializer);
                        ListOwner listOwner = (ListOwner) ViewModelResolver.resolve(ClassReferences.reference(ListOwner.class), viewModelStoreOwner, factoryProvider, creationKeyHolder, composer);
                        // The remembered scope is shared by the confirm runnable and by
                        // messageEffect below. Both the confirm check and the messageEffect call
                        // take it.
                        RememberedScope rememberedScope = ProfileAccessHelpers.rememberScope(composer);
                        boolean loading = (Boolean) listOwner.loading.getValue();
                        boolean refreshing = (Boolean) listOwner.refreshing.getValue();
                        // apps is passed as the MutableItemList object itself, while selectedCount
                        // is the size of selectedItems at this pass. For example, two selected
                        // entries give 2.
                        MutableItemList mutableItemList = listOwner.apps;
                        int selectedCount = listOwner.selectedItems.size();
                        boolean checkedChanged = composer.h(listOwner);
                        Object appChecked = composer.M();
                        if (checkedChanged || appChecked == intArrayCodec) {
                            // onAppChecked and onAppUnchecked are adapted references to the
                            // ListOwner methods taking an int, typed as TwoArgFunction for
                            // appSelectionScreen.
                            appChecked = new AdaptedReference(1, listOwner, ListOwner.class, "onAppChecked", "onAppChecked(I)V", 0, (byte) 11);
                            composer.k0(appChecked);
                        }
                        TwoArgFunction onAppChecked = (TwoArgFunction) appChecked;
                        boolean uncheckedChanged = composer.h(listOwner);
                        Object appUnchecked = composer.M();
                        if (uncheckedChanged || appUnchecked == intArrayCodec) {
                            appUnchecked = new AdaptedReference(1, listOwner, ListOwner.class, "onAppUnchecked", "onAppUnchecked(I)V", 0, (byte) 12);
                            composer.k0(appUnchecked);
                        }
                        TwoArgFunction onAppUnchecked = (TwoArgFunction) appUnchecked;
                        boolean clearChanged = composer.h(listOwner);
                        Object clearSelected = composer.M();
                        if (clearChanged || clearSelected == intArrayCodec) {
                            clearSelected = new SettingsActionTask(0, listOwner, ListOwner.class, "clearAllSelectedItems", "clearAllSelectedItems()V", 0, (byte) 28);
                            composer.k0(clearSelected);
                        }
                        Action clearSelectedAction = (Action) clearSelected;
                        boolean whitelistChanged = composer.h(listOwner);
                        Object addToWhitelist = composer.M();
                        if (whitelistChanged || addToWhitelist == intArrayCodec) {
                            addToWhitelist = new SettingsActionTask(0, listOwner, ListOwner.class, "addToWhitelistSelectedItems", "addToWhitelistSelectedItems()V", 0, (byte) 29);
                            composer.k0(addToWhitelist);
                        }
                        Action addToWhitelistAction = (Action) addToWhitelist;
                        // this.settings and this.navigator are read again here, but they are the
                        // same objects as pageCacheViewModel and navigator above. confirm needs
                        // listOwner, rememberedScope, settings and navigator, and all four checks
                        // run because of the bitwise |.
                        boolean runnableChanged = composer.h(listOwner) | composer.h(rememberedScope);
                        PageCacheViewModel settingsViewModel = this.settings;
                        boolean settingsChanged = runnableChanged | composer.h(settingsViewModel);
                        Navigator navigator2 = this.navigator;
                        boolean navigatorChanged = settingsChanged | composer.h(navigator2);
                        Object confirm = composer.M();
                        if (navigatorChanged || confirm == intArrayCodec) {
                            confirm = new ActionRunnable(listOwner, rememberedScope, settingsViewModel, navigator2, (byte) 2);
                            composer.k0(confirm);
                        }
                        PermissionHelpers.appSelectionScreen(loading, refreshing, mutableItemList, selectedCount, onAppChecked, onAppUnchecked, clearSelectedAction, addToWhitelistAction, (Action) confirm, composer, 0);
                        // The callback is built after appSelectionScreen is called. It is rebuilt
                        // when listOwner, settings or navigator check true; rememberedScope is not
                        // among its checks.
                        boolean callbackChanged = composer.h(listOwner) | composer.h(settingsViewModel) | composer.h(navigator2);
                        Object callback = composer.M();
                        if (callbackChanged || callback == intArrayCodec) {
                            callback = new AppCheckCallback(listOwner, settingsViewModel, navigator2, (byte) 5);
                            composer.k0(callback);
                        }
                        // messageEffect receives the remembered scope, the list owner's messageId
                        // and the callback, followed by 8 as its last argument.
                        ListSyncUtils.messageEffect(rememberedScope, listOwner.messageId, (Invoker) callback, composer, 8);
                    } else {
                        ErrorKt.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        result = null;
                    }
                } else {
                    composer.U();
                }
                return result;
            }
            case 6: {
                PackScope packScope = (PackScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                packScope.getClass();
                if ((intValue & 6) == 0) {
                    intValue |= ((intValue & 8) == 0 ? composer.f(packScope) : composer.h(packScope)) ? 4 : 2;
                }
                if (composer.R(intValue & 1, (intValue & 19) != 18)) {
                    boolean scopeChanged = (intValue & 14) == 4 || ((intValue & 8) != 0 && composer.h(packScope));
                    Object scopedInitializer = composer.M();
                    if (scopeChanged || scopedInitializer == intArrayCodec) {
                        scopedInitializer = new ScopedAction(packScope, (byte) 2);
                        composer.k0(scopedInitializer);
                    }
                    TwoArgFunction initializer = (TwoArgFunction) scopedInitializer;
                    ViewModelStoreOwner viewModelStoreOwner = ViewModelStoreLocal.current(composer);
                    if (viewModelStoreOwner != null) {
                        ViewModelFactoryProvider factoryProvider = ViewModelFactories.resolveFactory(ViewModelStores.factorySource(viewModelStoreOwner), composer);
                        CreationKeyHolder creationKeyHolder = CollectionUtils.withInitializer(ViewModelStores.creationKey(viewModelStoreOwner), initializer);
                        // PackManagerViewModel is resolved with a creation key that carries the
                        // ScopedAction with tag 2 built just above.
                        PackManagerViewModel viewModel = (PackManagerViewModel) ViewModelResolver.resolve(ClassReferences.reference(PackManagerViewModel.class), viewModelStoreOwner, factoryProvider, creationKeyHolder, composer);
                        // applying is read twice, once for busy and once for the blocking dialog.
                        // Both reads use this local reference.
                        StateFlow sharedSync = viewModel.applying;
                        RememberedScope rememberedScope = ProfileAccessHelpers.rememberScope(composer);
                        PermissionState permissionState = ProfileAccessHelpers.rememberActivityState((Activity) composer.j(ActivityLocal.local), composer);
                        LifecycleOwner lifecycleOwner = (LifecycleOwner) composer.j(LifecycleOwnerLocal.local);
                        // The permission state is checked with composer.f while the view model and
                        // lifecycle owner use composer.h. BlockingRunnable with tag 16 captures
                        // all three.
                        boolean effectChanged = composer.h(viewModel) | composer.h(lifecycleOwner) | composer.f(permissionState);
                        Object effect = composer.M();
                        if (effectChanged || effect == intArrayCodec) {
                            effect = new BlockingRunnable(viewModel, lifecycleOwner, permissionState, null, (byte) 16);
                            composer.k0(effect);
                        }
                        // The third argument is result, which is still Unit.a at this point.
                        ComposeAppUtils.launchedEffect((Invoker) effect, composer, result);
                        // busy is true while either loading or applying is true. For example,
                        // loading false and applying true still gives true, so the selection
                        // screen is marked busy during an apply.
                        boolean busy = ((Boolean) viewModel.loading.getValue()).booleanValue() || ((Boolean) sharedSync.getValue()).booleanValue();
                        // selection stays a boxed Integer and is passed without unboxing, so a
                        // null value reaches packSelectionScreen as null instead of throwing.
                        Integer selection = (Integer) viewModel.selection.getValue();
                        int size = viewModel.selectedItems.size();
                        MutableItemList apps = viewModel.apps;
                        boolean checkedChanged = composer.h(viewModel);
                        Object appChecked = composer.M();
                        if (checkedChanged || appChecked == intArrayCodec) {
                            appChecked = new AdaptedReference(1, viewModel, PackManagerViewModel.class, "onAppChecked", "onAppChecked(I)V", 0, (byte) 2);
                            composer.k0(appChecked);
                        }
                        boolean uncheckedChanged = composer.h(viewModel);
                        Object appUnchecked = composer.M();
                        if (uncheckedChanged || appUnchecked == intArrayCodec) {
                            appUnchecked = new AdaptedReference(1, viewModel, PackManagerViewModel.class, "onAppUnchecked", "onAppUnchecked(I)V", 0, (byte) 3);
                            composer.k0(appUnchecked);
                        }
                        boolean backChanged = composer.h(navigator);
                        Object goBack = composer.M();
                        if (backChanged || goBack == intArrayCodec) {
                            // goBack is a reference to Navigator.goBack with tag 9, rebuilt only
                            // when composer.h(navigator) is true.
                            goBack = new SettingsActionTask(0, navigator, Navigator.class, "goBack", "goBack()V", 0, (byte) 9);
                            composer.k0(goBack);
                        }
                        // The casts come after all three wrappers are built. Each wrapper depends
                        // only on its own check, so the position of the casts does not change
                        // which objects are reused.
                        TwoArgFunction onAppChecked = (TwoArgFunction) appChecked;
                        TwoArgFunction onAppUnchecked = (TwoArgFunction) appUnchecked;
                        Action goBackAction = (Action) goBack;
                        boolean runnableChanged = composer.h(viewModel) | composer.h(rememberedScope);
                        boolean navigatorChanged = runnableChanged | composer.h(pageCacheViewModel) | composer.h(navigator);
                        Object confirm = composer.M();
                        if (navigatorChanged || confirm == intArrayCodec) {
                            // ActionRunnable with tag 3 captures the pack view model, remembered
                            // scope, settings and navigator, matching the four checks above.
                            confirm = new ActionRunnable(viewModel, rememberedScope, pageCacheViewModel, navigator, (byte) 3);
                            composer.k0(confirm);
                        }
                        ListSelection.packSelectionScreen(busy, selection, apps, size, onAppChecked, onAppUnchecked, goBackAction, (Action) confirm, composer, 0);
                        boolean callbackChanged = composer.h(viewModel) | composer.h(pageCacheViewModel) | composer.h(navigator);
                        Object callback = composer.M();
                        if (callbackChanged || callback == intArrayCodec) {
                            callback = new AppCheckCallback(viewModel, pageCacheViewModel, navigator, (byte) 6);
                            composer.k0(callback);
                        }
                        ListSyncUtils.messageEffect(rememberedScope, viewModel.messageId, (Invoker) callback, composer, 8);
                        boolean applying = ((Boolean) sharedSync.getValue()).booleanValue();
                        Object dismiss = composer.M();
                        // dismiss has no inputs, so it is built only when M() yields the sentinel
                        // and is reused on every later pass.
                        if (dismiss == intArrayCodec) {
                            dismiss = new NoOpAction((byte) 8);
                            composer.k0(dismiss);
                        }
                        // The dialog's visibility comes from the second read of applying, taken
                        // after the selection screen and messageEffect calls.
                        AppUtils.blockingDialog(applying, (Action) dismiss, composer, 48, 0);
                    } else {
                        ErrorKt.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        result = null;
                    }
                } else {
                    composer.U();
                }
                return result;
            }
            case 7: {
                MlScope mlScope = (MlScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                mlScope.getClass();
                boolean shouldCompose = composer.R(intValue & 1, (intValue & 17) != 16);
                if (shouldCompose) {
                    ViewModelStoreOwner viewModelStoreOwner = ViewModelStoreLocal.current(composer);
                    if (viewModelStoreOwner != null) {
                        ViewModelFactoryProvider factoryProvider = ViewModelFactories.resolveFactory(ViewModelStores.factorySource(viewModelStoreOwner), composer);
                        CreationKey creationKey = ViewModelStores.creationKey(viewModelStoreOwner);
                        StopModeViewModel stopModeViewModel = (StopModeViewModel) ViewModelResolver.resolve(ClassReferences.reference(StopModeViewModel.class), viewModelStoreOwner, factoryProvider, creationKey, composer);
                        // stopMode is taken as a primitive int, and the availability flag is
                        // unboxed from its value holder. A null availability value throws
                        // NullPointerException.
                        int stopMode = stopModeViewModel.stopMode.intValue();
                        boolean stopModeAvailable = ((Boolean) stopModeViewModel.available.getValue()).booleanValue();
                        PageCacheViewModel settingsViewModel = this.settings;
                        // The full ThemeSetting object is passed to themeSettingsScreen, while the
                        // other branches read only its mode.
                        ThemeSetting theme = settingsViewModel.theme();
                        boolean dynamicColor = settingsViewModel.isDynamicColor();
                        boolean themeChanged = composer.h(settingsViewModel);
                        Object updateTheme = composer.M();
                        if (themeChanged || updateTheme == intArrayCodec) {
                            // updateTheme is an adapted reference to the settings method taking an
                            // int, typed as TwoArgFunction.
                            updateTheme = new AdaptedReference(1, settingsViewModel, PageCacheViewModel.class, "updateTheme", "updateTheme(I)V", 0, (byte) 4);
                            composer.k0(updateTheme);
                        }
                        boolean dynamicColorChanged = composer.h(settingsViewModel);
                        Object updateDynamicColor = composer.M();
                        if (dynamicColorChanged || updateDynamicColor == intArrayCodec) {
                            updateDynamicColor = new SettingsActionTask(0, settingsViewModel, PageCacheViewModel.class, "updateDynamicColor", "updateDynamicColor()V", 0, (byte) 15);
                            composer.k0(updateDynamicColor);
                        }
                        Action updateDynamicColorAction = (Action) updateDynamicColor;
                        boolean taskChanged = composer.h(settingsViewModel) | composer.h(navigator);
                        Object updateTask = composer.M();
                        if (taskChanged || updateTask == intArrayCodec) {
                            // UpdateTask with tag 21 takes settings first and navigator second.
                            // Case 4 builds the same type from navigator and updateChecker with
                            // tag 23.
                            updateTask = new UpdateTask(settingsViewModel, navigator, (byte) 21);
                            composer.k0(updateTask);
                        }
                        boolean stopModeChanged = composer.h(stopModeViewModel);
                        Object updateStopMode = composer.M();
                        if (stopModeChanged || updateStopMode == intArrayCodec) {
                            updateStopMode = new AdaptedReference(1, stopModeViewModel, StopModeViewModel.class, "updateStopMode", "updateStopMode(I)V", 0, (byte) 5);
                            composer.k0(updateStopMode);
                        }
                        boolean requestChanged = composer.h(settingsViewModel) | composer.h(stopModeViewModel) | composer.h(navigator);
                        Object permissionRequest = composer.M();
                        if (requestChanged || permissionRequest == intArrayCodec) {
                            // PermissionRequest with tag 5 takes settings first, then the
                            // stop-mode view model, then the navigator. Cases 0 and 1 put their
                            // view model first.
                            permissionRequest = new PermissionRequest(settingsViewModel, stopModeViewModel, navigator, (byte) 5);
                            composer.k0(permissionRequest);
                        }
                        CoroutineBuilders.themeSettingsScreen(stopMode, stopModeAvailable, theme, dynamicColor, (TwoArgFunction) updateTheme, updateDynamicColorAction, (TwoArgFunction) updateTask, (TwoArgFunction) updateStopMode, (Action) permissionRequest, composer, 0);
                    } else {
                        ErrorKt.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        result = null;
                    }
                } else {
                    composer.U();
                }
                return result;
            }
            // Kinds 8 to 10 are delegated to the private methods below. They return Unit.a or null
            // under the same rules as the inline branches.
            case 8:
                return renderSettingsScreen(obj, obj2, obj3);
            case 9:
                return renderPrivacyScreen(obj, obj2, obj3);
            case 10:
                return renderPermissionScreen(obj, obj2, obj3);
            // Reached for any kind outside 0 to 10. It drives the package-check progress screen
            // with PackageCheckViewModel.
            default: {
                VwScope vwScope = (VwScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                vwScope.getClass();
                if (composer.R(intValue & 1, (intValue & 17) != 16)) {
                    ViewModelStoreOwner viewModelStoreOwner = ViewModelStoreLocal.current(composer);
                    if (viewModelStoreOwner != null) {
                        ViewModelFactoryProvider factoryProvider = ViewModelFactories.resolveFactory(ViewModelStores.factorySource(viewModelStoreOwner), composer);
                        CreationKey creationKey = ViewModelStores.creationKey(viewModelStoreOwner);
                        PackageCheckViewModel viewModel = (PackageCheckViewModel) ViewModelResolver.resolve(ClassReferences.reference(PackageCheckViewModel.class), viewModelStoreOwner, factoryProvider, creationKey, composer);
                        PermissionState permissionState = ProfileAccessHelpers.rememberActivityState((Activity) composer.j(ActivityLocal.local), composer);
                        final LifecycleOwner lifecycleOwner = (LifecycleOwner) composer.j(LifecycleOwnerLocal.local);
                        // dynamicColor is kept boxed because it is the third argument of the first
                        // launchedEffect call. The other launchedEffect calls in this branch pass
                        // result there.
                        Boolean dynamicColor = pageCacheViewModel.isDynamicColor();
                        boolean checkChanged = composer.h(pageCacheViewModel) | composer.h(viewModel);
                        Object packageCheck = composer.M();
                        if (checkChanged || packageCheck == intArrayCodec) {
                            // PackageCheckAction with tag 8 captures settings and the view model,
                            // with null as its third argument.
                            packageCheck = new PackageCheckAction(pageCacheViewModel, viewModel, null, (byte) 8);
                            composer.k0(packageCheck);
                        }
                        ComposeAppUtils.launchedEffect((Invoker) packageCheck, composer, dynamicColor);
                        boolean effectChanged = composer.h(viewModel) | composer.h(lifecycleOwner) | composer.f(permissionState);
                        Object effect = composer.M();
                        if (effectChanged || effect == intArrayCodec) {
                            // BlockingRunnable with tag 18 has the same shape as tag 16 in case 6:
                            // view model, lifecycle owner, permission state and null.
                            effect = new BlockingRunnable(viewModel, lifecycleOwner, permissionState, null, (byte) 18);
                            composer.k0(effect);
                        }
                        ComposeAppUtils.launchedEffect((Invoker) effect, composer, result);
                        // uiState() is called here and again for the progress screen. On ERROR
                        // status, a MemoryUsageAction with tag 23 is passed to actionEffect inside
                        // an a0/q pair. Otherwise an empty a0/q pair with a different constant is
                        // made.
                        if (viewModel.uiState().status == LoadingStatus.ERROR) {
                            composer.a0(858306637);
                            boolean retryChanged = composer.h(viewModel);
                            Object retry = composer.M();
                            if (retryChanged || retry == intArrayCodec) {
                                retry = new MemoryUsageAction(viewModel, (byte) 23);
                                composer.k0(retry);
                            }
                            AppUtils.actionEffect((Action) retry, composer, 0);
                            composer.q(false);
                        } else {
                            composer.a0(858422918);
                            composer.q(false);
                        }
                        StateUpdater state = viewModel.uiState();
                        // packageCount is the current list size boxed as Integer, and progress is
                        // passed as the boxed value read from its holder.
                        Integer packageCount = ((List) viewModel.packages.getValue()).size();
                        Integer progress = (Integer) viewModel.progress.getValue();
                        boolean viewModelChanged = composer.h(viewModel);
                        boolean dispatcherChanged = viewModelChanged | composer.h(navigator);
                        Object dispatcher = composer.M();
                        if (dispatcherChanged || dispatcher == intArrayCodec) {
                            // TaskDispatcher with tag 25 takes the view model first and the
                            // navigator second, and is rebuilt when either check is true.
                            dispatcher = new TaskDispatcher(viewModel, navigator, (byte) 25);
                            composer.k0(dispatcher);
                        }
                        Action dispatchAction = (Action) dispatcher;
                        boolean backChanged = composer.h(navigator);
                        Object goBack = composer.M();
                        if (backChanged || goBack == intArrayCodec) {
                            goBack = new SettingsActionTask(0, navigator, Navigator.class, "goBack", "goBack()V", 0, (byte) 17);
                            composer.k0(goBack);
                        }
                        Action goBackAction = (Action) goBack;
                        ProfileProgressRow.progressScreen(state, packageCount, progress, dispatchAction, goBackAction, composer, 0);
                    } else {
                        ErrorKt.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        result = null;
                    }
                } else {
                    composer.U();
                }
                return result;
            }
        }
    }

    /**
     * Kind 8 resolves BillingState. It keeps an effect keyed on the restoring flag and builds the
     * settings screen from billing values, two navigation actions and a purchase runnable. It
     * returns null early when no owner is found and ErrorKt.fail returns.
     */
    private final Object renderSettingsScreen(Object obj, Object obj2, Object obj3) {
        SettingsScope settingsScope = (SettingsScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        settingsScope.getClass();
        // Same flag fill-in as cases 4 to 6, applied to settingsScope. Here the fill-in only
        // affects the R test, because no scope-change check follows.
        if ((intValue & 6) == 0) {
            intValue |= ((intValue & 8) == 0 ? composer.f(settingsScope) : composer.h(settingsScope)) ? 4 : 2;
        }
        if (composer.R(intValue & 1, (intValue & 19) != 18)) {
            ViewModelStoreOwner viewModelStoreOwner = ViewModelStoreLocal.current(composer);
            if (viewModelStoreOwner == null) {
                ErrorKt.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return null;
            }
            ViewModelFactoryProvider factoryProvider = ViewModelFactories.resolveFactory(ViewModelStores.factorySource(viewModelStoreOwner), composer);
            CreationKey creationKey = ViewModelStores.creationKey(viewModelStoreOwner);
            BillingState billingState = (BillingState) ViewModelResolver.resolve(ClassReferences.reference(BillingState.class), viewModelStoreOwner, factoryProvider, creationKey, composer);
            // The restoring holder is read twice: once as the effect argument and once for
            // restoreEnabled.
            StateFlow restoring = billingState.restoring;
            Activity activity = (Activity) composer.j(ActivityLocal.local);
            // isFree is read directly from the scope and passed inverted as notFree. For example,
            // a free scope gives notFree false.
            boolean free = settingsScope.isFree;
            RememberedScope rememberedScope = ProfileAccessHelpers.rememberScope(composer);
            // The boxed value is kept as the third argument to launchedEffect. Its booleanValue()
            // call throws NullPointerException if the holder yields null.
            Boolean restoringValue = (Boolean) restoring.getValue();
            restoringValue.booleanValue();
            boolean billingChanged = composer.h(billingState);
            PageCacheViewModel settingsViewModel = this.settings;
            boolean effectChanged = billingChanged | composer.h(settingsViewModel) | composer.h(rememberedScope);
            Object effect = composer.M();
            // The sentinel is fetched again here because invoke's local copy is not visible in
            // this method.
            IntArrayCodec intArrayCodec = EmptyMarkers.empty;
            if (effectChanged || effect == intArrayCodec) {
                // ScopeInvoker with tag 3 captures billingState, settings and the remembered
                // scope, matching the three checks in effectChanged.
                ScopeInvoker scopeInvoker = new ScopeInvoker(billingState, settingsViewModel, rememberedScope, null, (byte) 3);
                composer.k0(scopeInvoker);
                effect = scopeInvoker;
            }
            ComposeAppUtils.launchedEffect((Invoker) effect, composer, restoringValue);
            boolean premium = (Boolean) billingState.premium.getValue();
            String price = (String) billingState.price.getValue();
            String period = (String) billingState.period.getValue();
            BillingDetails details = (BillingDetails) billingState.details.getValue();
            // purchaseEnabled is false while loading is true, and restoreEnabled is false while
            // restoring is true. For example, loading true and restoring false give false and
            // true.
            boolean purchaseEnabled = !((Boolean) billingState.loading.getValue());
            boolean restoreEnabled = !((Boolean) restoring.getValue());
            boolean notFree = !free;
            Navigator navigator = this.navigator;
            boolean firstChanged = composer.h(navigator);
            Object firstNavigation = composer.M();
            if (firstChanged || firstNavigation == intArrayCodec) {
                // NavigatorAction wrappers with tags 9 and 10 back the two navigation actions and
                // are rebuilt only when composer.h(navigator) is true.
                firstNavigation = new NavigatorAction(navigator, (byte) 9);
                composer.k0(firstNavigation);
            }
            Action firstNavigationAction = (Action) firstNavigation;
            boolean secondChanged = composer.h(navigator);
            Object secondNavigation = composer.M();
            if (secondChanged || secondNavigation == intArrayCodec) {
                secondNavigation = new NavigatorAction(navigator, (byte) 10);
                composer.k0(secondNavigation);
            }
            Action secondNavigationAction = (Action) secondNavigation;
            boolean purchaseChanged = composer.h(billingState) | composer.h(settingsViewModel) | composer.h(rememberedScope) | composer.h(activity);
            Object purchase = composer.M();
            if (purchaseChanged || purchase == intArrayCodec) {
                // ActionRunnable with tag 4 captures billingState, settings, the remembered scope
                // and the Activity. That is why the Activity is part of purchaseChanged.
                ActionRunnable purchaseRunnable = new ActionRunnable(billingState, settingsViewModel, rememberedScope, activity, (byte) 4);
                composer.k0(purchaseRunnable);
                purchase = purchaseRunnable;
            }
            // The remembered scope is passed to the screen alongside the three wrappers. The last
            // argument is 0x1000000, where most other screen calls here pass 0.
            ListSelection.settingsScreen(
                    premium,
                    price,
                    period,
                    details,
                    purchaseEnabled,
                    restoreEnabled,
                    notFree,
                    rememberedScope,
                    firstNavigationAction, secondNavigationAction, (Action) purchase,
                    composer,
                    0x1000000
            );
        } else {
            composer.U();
        }
        // Reached on both the composed and the skipped path. Only a missing owner returns null.
        return Unit.a;
    }

    /**
     * Kind 9 resolves AdHolder. It runs a consent effect, then shows the privacy content with a
     * toggle and a back action. The Activity and its permission state are read before the owner
     * lookup, so they are read even when the owner is missing.
     */
    private final Object renderPrivacyScreen(Object obj, Object obj2, Object obj3) {
        PrivacyScope privacyScope = (PrivacyScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        privacyScope.getClass();
        if (composer.R(intValue & 1, (intValue & 17) != 16)) {
            Activity activity = (Activity) composer.j(ActivityLocal.local);
            PermissionState permissionState = ProfileAccessHelpers.rememberActivityState(activity, composer);
            ViewModelStoreOwner viewModelStoreOwner = ViewModelStoreLocal.current(composer);
            if (viewModelStoreOwner != null) {
                ViewModelFactoryProvider modelFactoryProvider = ViewModelFactories.resolveFactory(ViewModelStores.factorySource(viewModelStoreOwner), composer);
                CreationKey creationKey = ViewModelStores.creationKey(viewModelStoreOwner);
                AdHolder adViewModel = (AdHolder) ViewModelResolver.resolve(ClassReferences.reference(AdHolder.class), viewModelStoreOwner, modelFactoryProvider, creationKey, composer);
                // The permission state is checked with composer.f while the ad holder and settings
                // use composer.h. All three are captured by BlockingRunnable with tag 17.
                boolean changedPermissionState = composer.h(adViewModel) | composer.f(permissionState);
                PageCacheViewModel pageCacheViewModel = this.settings;
                boolean changedAd = changedPermissionState | composer.h(pageCacheViewModel);
                Object executorAction = composer.M();
                if (changedAd || executorAction == EmptyMarkers.empty) {
                    BlockingRunnable blockingRunnable = new BlockingRunnable(adViewModel, permissionState, pageCacheViewModel, null, (byte) 17);
                    composer.k0(blockingRunnable);
                    executorAction = blockingRunnable;
                }
                Invoker blockingInvoker = (Invoker) executorAction;
                // The third argument is Unit.a, the same value on every pass. The other
                // launchedEffect calls pass result or a state value.
                ComposeAppUtils.launchedEffect(blockingInvoker, composer, Unit.a);
                boolean consentEnabled = (Boolean) adViewModel.consentEnabled.getValue();
                boolean consentRequired = (Boolean) adViewModel.consentRequired.getValue();
                boolean toggleChanged = composer.h(pageCacheViewModel) | composer.h(adViewModel);
                Object toggle = composer.M();
                if (toggleChanged || toggle == EmptyMarkers.empty) {
                    // TaskDispatcher with tag 24 takes settings first and the ad holder second,
                    // and is rebuilt when either check is true.
                    TaskDispatcher tasks = new TaskDispatcher(pageCacheViewModel, adViewModel, (byte) 24);
                    composer.k0(tasks);
                    toggle = tasks;
                }
                Action toggleAction = (Action) toggle;
                Navigator navigator = this.navigator;
                boolean backChanged = composer.h(navigator);
                Object goBack = composer.M();
                if (backChanged || goBack == EmptyMarkers.empty) {
                    // NavigatorAction with tag 0 is the back action, rebuilt only when
                    // composer.h(navigator) is true.
                    NavigatorAction navigatorAction = new NavigatorAction(navigator, (byte) 0);
                    composer.k0(navigatorAction);
                    goBack = navigatorAction;
                }
                Action goBackAction = (Action) goBack;
                PrivacyScreen.content(consentEnabled, consentRequired, toggleAction, goBackAction, composer, 0);
                return Unit.a;
            }
            // Reached when no owner is found. The method returns null if fail returns.
            ErrorKt.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            return null;
        }
        composer.U();
        return Unit.a;
    }

    /**
     * Kind 10 resolves ToastHolder and shows the permission dialog with a previous and a next
     * action. The Activity is read before the owner check.
     */
    private final Object renderPermissionScreen(Object obj, Object obj2, Object obj3) {
        PermissionDialogScope dialogScope = (PermissionDialogScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;

        dialogScope.getClass();
        boolean shouldCompose = composer.R(intValue & 1, (intValue & 17) != 16);
        if (shouldCompose) {
            Activity activity = (Activity) composer.j(ActivityLocal.local);
            ViewModelStoreOwner viewModelStoreOwner = ViewModelStoreLocal.current(composer);
            if (viewModelStoreOwner != null) {
                ViewModelFactoryProvider factoryProvider = ViewModelFactories.resolveFactory(ViewModelStores.factorySource(viewModelStoreOwner), composer);
                CreationKey creationKey = ViewModelStores.creationKey(viewModelStoreOwner);
                ToastHolder toastHolder = (ToastHolder) ViewModelResolver.resolve(ClassReferences.reference(ToastHolder.class), viewModelStoreOwner, factoryProvider, creationKey, composer);
                Navigator navigator = this.navigator;
                boolean navigatorChanged = composer.h(navigator);
                Object previous = composer.M();
                if (navigatorChanged || previous == EmptyMarkers.empty) {
                    // NavigatorAction with tag 1 backs the previous action and captures only the
                    // navigator.
                    previous = new NavigatorAction(navigator, (byte) 1);
                    composer.k0(previous);
                }
                Action previousAction = (Action) previous;
                boolean holderChanged = composer.h(toastHolder) | composer.h(activity);
                PageCacheViewModel pageCacheViewModel = this.settings;
                boolean nextChanged = holderChanged | composer.h(pageCacheViewModel) | composer.h(navigator);
                Object next = composer.M();
                if (nextChanged || next == EmptyMarkers.empty) {
                    // ActionRunnable with tag 1 captures the toast holder, Activity, settings and
                    // navigator. All four feed nextChanged through the bitwise | checks.
                    ActionRunnable nextRunnable = new ActionRunnable(toastHolder, activity, pageCacheViewModel, navigator, (byte) 1);
                    composer.k0(nextRunnable);
                    next = nextRunnable;
                }
                PermissionDialog.content(previousAction, (Action) next, composer, 0);
            } else {
                ErrorKt.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return null;
            }
        } else {
            composer.U();
        }
        // Reached after composing or after composer.U(). Only the missing-owner path returns null.
        return Unit.a;
    }

}
