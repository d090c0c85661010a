/*
 * Emits the home screen through a composer, using inputs fixed at construction. When the body must
 * run, it builds a full-size root column padded by the insets. Inside it come, in order, an
 * optional loading bar, an optional permission warning row, a 160-unit box holding a drawable and
 * the app count, a row of three menu items, an optional banner and a RAM section. Every layout
 * node repeats one sequence: compute the policy, key hash, locals and materialized modifier, start
 * the node, create or reuse it, then set those values. Click handlers and bar callbacks are kept
 * as remembered values and rebuilt only when their inputs change.
 */
package unnamed;

import com.nordator.appkiller.R;

import java.util.ArrayList;

/**
 * Holds every input of the screen in a final field. The constructor takes its ints and objects
 * first and its four booleans last, which is not the order the fields are declared in.
 */
public final class HomeScreenContent implements BinaryFunction {
    /**
     * Insets applied to the root's fill modifier before the root padding.
     */
    public final ContentInsets tint;
    /**
     * Turns on the top progress bar and replaces the app count with dots. It is also one of the
     * keys of the running-apps handler.
     */
    public final boolean isLoading;
    /**
     * The warning row appears when this is DENIED or when showPermissionHint is true.
     */
    public final PermissionState permissionState;
    public final boolean showPermissionHint;
    /**
     * Its show method becomes the warning row's click action.
     */
    public final DialogController dialog;
    public final boolean showBanner;
    public final String bannerText;
    public final boolean bannerEnabled;
    /**
     * Supplies totalText, percent, usedText and freeText to the RAM section, and is captured by
     * the bar's progress provider.
     */
    public final MemoryUsage memoryUsage;
    public final int appCount;
    public final Action onAppManagerClick;
    public final Action onWhitelistClick;
    public final RunningAppsState runningApps;
    public final String runningAppsSummary;
    public final Action onRunningAppsClick;

    public HomeScreenContent(int appCount, DialogController dialog, Action onAppManagerClick, Action onWhitelistClick, Action onRunningAppsClick, RunningAppsState runningApps, PermissionState permissionState, MemoryUsage memoryUsage, ContentInsets tint, String bannerText, String runningAppsSummary, boolean isLoading, boolean showPermissionHint, boolean showBanner, boolean bannerEnabled) {
        this.tint = tint;
        this.isLoading = isLoading;
        this.permissionState = permissionState;
        this.showPermissionHint = showPermissionHint;
        this.dialog = dialog;
        this.showBanner = showBanner;
        this.bannerText = bannerText;
        this.bannerEnabled = bannerEnabled;
        this.memoryUsage = memoryUsage;
        this.appCount = appCount;
        this.onAppManagerClick = onAppManagerClick;
        this.onWhitelistClick = onWhitelistClick;
        this.runningApps = runningApps;
        this.runningAppsSummary = runningAppsSummary;
        this.onRunningAppsClick = onRunningAppsClick;
    }

    /**
     * Returns UnitValue.INSTANCE on every path; all output goes through the composer.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        // The second argument is a Number of change flags, and only its low two bits are read.
        int intValue = ((Number) obj2).intValue();
        HorizontalArrangement rowArrangement = ProfileConstants.rowArrangement;
        VerticalAlignmentBias rowAlignment = ThemeValues.rowAlignment;
        // The body runs only when shouldRun returns true, given bit 0 and whether the low two bits
        // differ from 2. For example, flags 6 pass (0, false) and flags 3 pass (1, true).
        // Otherwise the whole screen is skipped.
        if (composer.shouldRun(intValue & 1, (intValue & 3) != 2)) {
            FillModifier fillSize = SizeModifiers.fillSize;
            // The root modifier is fill size, then the tint insets, then padding with 90 in the
            // fourth edge slot and zero in the other three.
            UiModifier rootModifier = Paddings.padEdges(InsetModifiers.withInsets(fillSize, this.tint), 0.0f, 0.0f, 0.0f, 90.0f, 7);
            AlignmentBias columnAlignment = ThemeValues.columnAlignment;
            VerticalArrangement columnArrangement = ProfileConstants.columnArrangement;
            // The column arrangement and alignment read here are reused later by the count column.
            ColumnMeasurePolicy rootPolicy = Columns.columnPolicy(columnArrangement, columnAlignment, composer, 48);
            // These three values are gathered before the node starts and are set on it right
            // after, in the same order every node in this method uses.
            int rootKeyHash = Long.hashCode(composer.compositeKey);
            LocalValues rootLocals = composer.currentLocals();
            UiModifier rootMaterialized = ModifierMaterializer.materialize(composer, rootModifier);
            NodeCompanion.INSTANCE.getClass();
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeConstructor nodeConstructor = NodeConstructors.layoutNode;
            // While the composer is inserting, a new layout node is created from the constructor.
            // On later passes the existing node is reused.
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.measurePolicy;
            dramerex.qp1.h(setMeasurePolicy, composer, rootPolicy);
            NodeSetter setLocals = NodeSetters.locals;
            dramerex.qp1.h(setLocals, composer, rootLocals);
            Integer rootKeyHashValue = rootKeyHash;
            NodeSetter setKeyHash = NodeSetters.compositeKeyHash;
            dramerex.qp1.h(setKeyHash, composer, rootKeyHashValue);
            dramerex.qp1.g(composer);
            NodeSetter setModifier = NodeSetters.modifier;
            dramerex.qp1.h(setModifier, composer, rootMaterialized);
            // Read once and reused by the progress bar, the count text and the running-apps
            // handler key.
            boolean loading = this.isLoading;
            // Each branch opens a group under its own key, and the shared endGroup(false) below
            // closes it, so the loading bar lives in a group either way.
            if (loading) {
                composer.startGroup(1206813402);
                // A full-width indeterminate bar, shown only while loading.
                ProgressIndicators.indeterminate(SizeModifiers.fillWidth, 0L, 0L, 0, 0.0f, composer, 6);
            } else {
                composer.startGroup(-1243433501);
            }
            composer.endGroup(false);
            PermissionState denied = PermissionState.DENIED;
            PermissionState permission = this.permissionState;
            // rememberedValue results are compared against this marker to decide when a value must
            // be created and stored.
            EmptyMarker empty = ComposerConstants.EMPTY;
            // The starting modifier that the padding and size calls below extend.
            BaseModifier base = BaseModifier.INSTANCE;
            // Any other permission state with the hint flag false takes the else branch, which
            // opens and closes an empty group in the warning row's place.
            if (permission == denied || this.showPermissionHint) {
                composer.startGroup(-1243299984);
                FillModifier warningWidth = SizeModifiers.fillWidth;
                LocalKey themeKey = ThemeLocals.theme;
                // The background color, the icon tints and the text style come from the theme read
                // through themeKey.
                UiModifier warningBackground = Backgrounds.background(warningWidth, ((ThemeData) composer.readLocal(themeKey)).colorScheme.warningBackground, ShapeConstants.defaultShape);
                DialogController dialog = this.dialog;
                // The click action is a bound reference to dialog.show. It is rebuilt only when
                // the dialog instance changed or nothing was stored; otherwise the stored
                // reference is reused.
                boolean dialogChanged = composer.changedInstance(dialog);
                Object showDialog = composer.rememberedValue();
                if (dialogChanged || showDialog == empty) {
                    showDialog = new BoundMethodReference(0, dialog, DialogController.class, "show", "show()V", 0, (byte) 1);
                    composer.updateRememberedValue(showDialog);
                }
                // The clickable wraps the background, then padding of 0 and 12 on the two axes.
                UiModifier warningModifier = Paddings.padAxes(Clickables.clickable(warningBackground, false, null, (Action) (ReflectedFunction) showDialog, 15), 0.0f, 12.0f, 1);
                RowMeasurePolicy warningPolicy = Rows.rowPolicy(rowArrangement, rowAlignment, composer, 48);
                int warningKeyHash = Long.hashCode(composer.compositeKey);
                LocalValues warningLocals = composer.currentLocals();
                UiModifier warningMaterialized = ModifierMaterializer.materialize(composer, warningModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                dramerex.qp1.h(setMeasurePolicy, composer, warningPolicy);
                dramerex.qp1.h(setLocals, composer, warningLocals);
                // setCompositeKey takes the hash and the setter directly, instead of the boxed
                // Integer the root node passed.
                NodeUpdates.setCompositeKey(warningKeyHash, composer, setKeyHash, composer);
                dramerex.qp1.h(setModifier, composer, warningMaterialized);
                UiModifier warningIconModifier = Paddings.padAxes(base, 16.0f, 0.0f, 2);
                // The warning icon is built on first use and cached in WarningIcon.cached, so
                // later passes skip the path building.
                VectorIcon warningIcon = WarningIcon.cached;
                if (warningIcon == null) {
                    VectorIconBuilder iconBuilder = new VectorIconBuilder("Outlined.Warning", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    SolidBrush brush = new SolidBrush(-72057594037927936L);
                    // The path lies in a 24 by 24 viewport. It is a triangle from (1,21) across 22
                    // units to (23,21), up to the apex (12,2) and back. It also has two rectangles
                    // between x 11 and 13, one spanning y 16 to 18 and one spanning y 10 to 14.
                    PathSpecBuilder path = new PathSpecBuilder((byte) 0);
                    path.moveTo(1.0f, 21.0f);
                    path.horizontalLineBy(22.0f);
                    path.lineTo(12.0f, 2.0f);
                    path.lineTo(1.0f, 21.0f);
                    path.close();
                    path.moveTo(13.0f, 18.0f);
                    path.horizontalLineBy(-2.0f);
                    path.verticalLineBy(-2.0f);
                    path.horizontalLineBy(2.0f);
                    path.verticalLineBy(2.0f);
                    path.close();
                    path.moveTo(13.0f, 14.0f);
                    path.horizontalLineBy(-2.0f);
                    path.verticalLineBy(-4.0f);
                    path.horizontalLineBy(2.0f);
                    path.verticalLineBy(4.0f);
                    path.close();
                    VectorIconBuilder.addPath(iconBuilder, (ArrayList) path.nodes, brush);
                    warningIcon = iconBuilder.build();
                    WarningIcon.cached = warningIcon;
                }
                IconViews.vectorIcon(warningIcon, warningIconModifier, ((ThemeData) composer.readLocal(themeKey)).colorScheme.warningTint, composer, 432, 0);
                // A weight of 1 gives the warning text the row's leftover width between the icon
                // and the arrow. Its size is set to 20 sp.
                WeightModifier warningWeight = new WeightModifier(1.0f, true);
                String warningText = UiHelpers.stringResource(R.string.notification_home_warning, composer);
                TextStyleSpec warningStyle = ((ThemeData) composer.readLocal(themeKey)).typography.bodyStyle;
                Texts.text(warningText, warningWeight, 0L, 0L, null, 0L, null, TextUnits.sp(20), 0, false, 0, 0, warningStyle, composer, 0, 48, 129020);
                UiModifier arrowModifier = Paddings.padEdges(base, 0.0f, 0.0f, 16.0f, 0.0f, 11);
                // The right-arrow icon is cached in UiHelpers.arrowRightIcon in the same way. Its
                // builder passes true in the slot where the warning icon passed false.
                VectorIcon arrowIcon = UiHelpers.arrowRightIcon;
                if (arrowIcon == null) {
                    VectorIconBuilder arrowBuilder = new VectorIconBuilder("AutoMirrored.Outlined.KeyboardArrowRight", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                    SolidBrush arrowBrush = new SolidBrush(-72057594037927936L);
                    // The chevron runs through absolute points (8.59,16.59), (13.17,12),
                    // (8.59,7.41) and (10,6). It then moves by relative steps (6,6) to (16,12) and
                    // (-6,6) to (10,18). The last step of (-1.41,-1.41) lands exactly back on
                    // (8.59,16.59) before CLOSE.
                    ArrayList commands = new ArrayList(32);
                    commands.add(new MoveCommand(8.59f, 16.59f));
                    commands.add(new LineCommand(13.17f, 12.0f));
                    commands.add(new LineCommand(8.59f, 7.41f));
                    commands.add(new LineCommand(10.0f, 6.0f));
                    commands.add(new RelativeLineCommand(6.0f, 6.0f));
                    commands.add(new RelativeLineCommand(-6.0f, 6.0f));
                    commands.add(new RelativeLineCommand(-1.41f, -1.41f));
                    commands.add(PathCommand.CLOSE);
                    VectorIconBuilder.addPath(arrowBuilder, commands, arrowBrush);
                    arrowIcon = arrowBuilder.build();
                    UiHelpers.arrowRightIcon = arrowIcon;
                }
                IconViews.vectorIcon(arrowIcon, arrowModifier, -21214385368203264L, composer, 3504, 0);
                // endGroup(true) closes the warning row's node, and endGroup(false) then closes
                // the branch's group.
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startGroup(-1241928637);
                composer.endGroup(false);
            }
            // The box has 8 units in the second edge slot, then a fixed size of 160. Both the
            // drawable and the count column are placed inside it.
            UiModifier boxModifier = SizeModifiers.size(Paddings.padEdges(base, 0.0f, 8.0f, 0.0f, 0.0f, 13), 160.0f);
            BoxMeasurePolicy boxPolicy = Boxes.boxPolicy(ThemeValues.boxAlignment, false);
            int boxKeyHash = Long.hashCode(composer.compositeKey);
            LocalValues boxLocals = composer.currentLocals();
            UiModifier boxMaterialized = ModifierMaterializer.materialize(composer, boxModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            dramerex.qp1.h(setMeasurePolicy, composer, boxPolicy);
            dramerex.qp1.h(setLocals, composer, boxLocals);
            NodeUpdates.setCompositeKey(boxKeyHash, composer, setKeyHash, composer);
            dramerex.qp1.h(setModifier, composer, boxMaterialized);
            // The drawable fills the box and is tinted with the theme accent.
            IconViews.painterIcon(PainterResources.painterResource(R.drawable.ic_poly, composer, 0), fillSize, ThemeValues.colors(composer).accent, composer, 440, 0);
            ColumnMeasurePolicy countPolicy = Columns.columnPolicy(columnArrangement, columnAlignment, composer, 48);
            int countKeyHash = Long.hashCode(composer.compositeKey);
            LocalValues countLocals = composer.currentLocals();
            // The count column materializes base alone, so it gets no padding or size of its own.
            UiModifier countMaterialized = ModifierMaterializer.materialize(composer, base);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            dramerex.qp1.h(setMeasurePolicy, composer, countPolicy);
            dramerex.qp1.h(setLocals, composer, countLocals);
            NodeUpdates.setCompositeKey(countKeyHash, composer, setKeyHash, composer);
            dramerex.qp1.h(setModifier, composer, countMaterialized);
            // While loading the count shows three middle dots instead of the number. For example,
            // appCount 12 and not loading gives "12".
            String countText = loading ? "\u00b7\u00b7\u00b7" : String.valueOf(this.appCount);
            TextStyleSpec countStyle = ThemeValues.textStyles(composer).displayStyle;
            WeightStyle countWeight = WeightStyle.STRONG;
            long countSize = TextUnits.sp(40);
            Texts.text(countText, null, ThemeValues.colors(composer).contentColor, countSize, countWeight, 0L, null, 0L, 0, false, 0, 0, countStyle, composer, 1597440, 0, 130986);
            TextStyleSpec appsLabelStyle = ThemeValues.textStyles(composer).labelStyle;
            // The label is a fixed literal, unlike the resource strings used elsewhere on the
            // screen.
            Texts.text("Apps", null, ThemeValues.colors(composer).contentColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, appsLabelStyle, composer, 6, 0, 131066);
            // The first endGroup(true) closes the count column and the second closes the box.
            composer.endGroup(true);
            composer.endGroup(true);
            // The divider has 32 units in the second edge slot and uses the outline color at half
            // alpha, the same color recipe as the two later dividers.
            Dividers.horizontalDivider(Paddings.padEdges(base, 0.0f, 32.0f, 0.0f, 0.0f, 13), 0.0f, ColorMath.withAlpha(0.5f, ThemeValues.colors(composer).outline), composer, 6, 2);
            UiModifier menuPadding = Paddings.padAll(base, 16.0f);
            FillModifier fillWidth = SizeModifiers.fillWidth;
            // The menu row gets 16 units of padding on every side, with fill width appended after
            // the padding.
            UiModifier menuModifier = menuPadding.then(fillWidth);
            RowMeasurePolicy menuPolicy = Rows.rowPolicy(rowArrangement, rowAlignment, composer, 48);
            int menuKeyHash = Long.hashCode(composer.compositeKey);
            LocalValues menuLocals = composer.currentLocals();
            UiModifier menuMaterialized = ModifierMaterializer.materialize(composer, menuModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            dramerex.qp1.h(setMeasurePolicy, composer, menuPolicy);
            dramerex.qp1.h(setLocals, composer, menuLocals);
            NodeUpdates.setCompositeKey(menuKeyHash, composer, setKeyHash, composer);
            dramerex.qp1.h(setModifier, composer, menuMaterialized);
            // Each menu handler wraps its click action in a ForwardingLambda. It is stored and
            // rebuilt only when composer.changed reports a different action.
            Action appManagerClick = this.onAppManagerClick;
            boolean appManagerChanged = composer.changed(appManagerClick);
            Object appManagerHandler = composer.rememberedValue();
            if (appManagerChanged || appManagerHandler == empty) {
                appManagerHandler = new ForwardingLambda(appManagerClick, (byte) 7);
                composer.updateRememberedValue(appManagerHandler);
            }
            ProfileConstants.menuItem(R.drawable.ic_apps_manager, R.string.home_screen_app_manager, 0L, (Action) appManagerHandler, composer, 6);
            Action whitelistClick = this.onWhitelistClick;
            boolean whitelistChanged = composer.changed(whitelistClick);
            Object whitelistHandler = composer.rememberedValue();
            if (whitelistChanged || whitelistHandler == empty) {
                whitelistHandler = new ForwardingLambda(whitelistClick, (byte) 8);
                composer.updateRememberedValue(whitelistHandler);
            }
            ProfileConstants.menuItem(R.drawable.ic_whitelist, R.string.home_screen_whitelist, 0L, (Action) whitelistHandler, composer, 6);
            // The running-apps handler depends on four inputs. The non-short-circuit | makes every
            // change check run on each pass, so the composer sees the same checks in the same
            // order even when an earlier one already found a change.
            boolean loadingChanged = composer.changedFlag(loading);
            RunningAppsState runningApps = this.runningApps;
            boolean runningAppsChanged = loadingChanged | composer.changedInstance(runningApps);
            String summary = this.runningAppsSummary;
            boolean summaryChanged = runningAppsChanged | composer.changed(summary);
            Action runningAppsClick = this.onRunningAppsClick;
            boolean anyChanged = summaryChanged | composer.changed(runningAppsClick);
            Object runningAppsHandler = composer.rememberedValue();
            if (anyChanged || runningAppsHandler == empty) {
                // The handler captures loading, the running-apps state, the summary and the click
                // action as they were when it was built.
                runningAppsHandler = new RunningAppsClick(loading, runningApps, summary, runningAppsClick);
                composer.updateRememberedValue(runningAppsHandler);
            }
            ProfileConstants.menuItem(R.drawable.ic_running_apps, R.string.home_screen_running_apps, 0L, (Action) runningAppsHandler, composer, 6);
            // Closes the menu row's node.
            composer.endGroup(true);
            // A divider with no modifier, in the same half-alpha outline color.
            Dividers.horizontalDivider(null, 0.0f, ColorMath.withAlpha(0.5f, ThemeValues.colors(composer).outline), composer, 0, 3);
            // The banner gets 16 units on three edges and 0 on the fourth, and receives bannerText
            // and bannerEnabled. The else branch keeps an empty group in its place.
            if (this.showBanner) {
                composer.startGroup(-1239208542);
                Banners.banner(Paddings.padEdges(base, 16.0f, 16.0f, 16.0f, 0.0f, 8), this.bannerText, this.bannerEnabled, false, composer, 48, 8);
                composer.endGroup(false);
            } else {
                composer.startGroup(-1238961565);
                composer.endGroup(false);
            }
            // The title is padded 20, 16, 20 and 8, then fills the width. For example, totalText
            // "8 GB" gives "RAM: 8 GB".
            UiModifier ramTitleModifier = Paddings.padEach(base, 20.0f, 16.0f, 20.0f, 8.0f).then(fillWidth);
            MemoryUsage memory = this.memoryUsage;
            Texts.text("RAM: ".concat(memory.totalText), ramTitleModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ThemeValues.textStyles(composer).labelStyle, composer, 0, 0, 131068);
            // This row holds the bar and its percentage text.
            UiModifier progressRowModifier = Paddings.padAxes(base, 20.0f, 0.0f, 2).then(fillWidth);
            RowMeasurePolicy progressPolicy = Rows.rowPolicy(rowArrangement, rowAlignment, composer, 48);
            int progressKeyHash = Long.hashCode(composer.compositeKey);
            LocalValues progressLocals = composer.currentLocals();
            UiModifier progressMaterialized = ModifierMaterializer.materialize(composer, progressRowModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            dramerex.qp1.h(setMeasurePolicy, composer, progressPolicy);
            dramerex.qp1.h(setLocals, composer, progressLocals);
            NodeUpdates.setCompositeKey(progressKeyHash, composer, setKeyHash, composer);
            dramerex.qp1.h(setModifier, composer, progressMaterialized);
            // The bar is 6 units high with 20 units in the third edge slot. It is weighted 1 to
            // take the row's spare width and clipped to a fully rounded shape.
            UiModifier barModifier = UiHelpers.clip(SizeModifiers.height(Paddings.padEdges(base, 0.0f, 0.0f, 20.0f, 0.0f, 11), 6.0f).then(new WeightModifier(1.0f, true)), RoundedShapes.full);
            // The progress provider captures the memory object and is rebuilt only when a
            // different memory instance arrives.
            boolean memoryChanged = composer.changedInstance(memory);
            Object progressValue = composer.rememberedValue();
            if (memoryChanged || progressValue == empty) {
                progressValue = new CapturedLambda(memory, (byte) 26);
                composer.updateRememberedValue(progressValue);
            }
            Action progressProvider = (Action) progressValue;
            // The bar's drawing function has no inputs, so it is created on the first pass and
            // never rebuilt.
            Object barDrawing = composer.rememberedValue();
            if (barDrawing == empty) {
                barDrawing = new StatelessLambda((byte) 11);
                composer.updateRememberedValue(barDrawing);
            }
            ProgressIndicators.determinate(progressProvider, barModifier, 0L, 0L, 2, 0.0f, (UnaryFunction) barDrawing, composer, 1769472);
            // The percentage label; for example, percent 63 gives "63%".
            Texts.text(memory.percent + "%", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ThemeValues.textStyles(composer).bodyStyle, composer, 0, 0, 131070);
            composer.endGroup(true);
            // The used and free rows share one layout: a 12-unit point icon, a label weighted 1
            // from a string resource, then the value text. Only the icon color (accent or
            // secondaryAccent) and the strings differ.
            UiModifier usedRowModifier = Paddings.padEdges(base, 20.0f, 8.0f, 20.0f, 0.0f, 8).then(fillWidth);
            RowMeasurePolicy usedPolicy = Rows.rowPolicy(rowArrangement, rowAlignment, composer, 48);
            int usedKeyHash = Long.hashCode(composer.compositeKey);
            LocalValues usedLocals = composer.currentLocals();
            UiModifier usedMaterialized = ModifierMaterializer.materialize(composer, usedRowModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            dramerex.qp1.h(setMeasurePolicy, composer, usedPolicy);
            dramerex.qp1.h(setLocals, composer, usedLocals);
            NodeUpdates.setCompositeKey(usedKeyHash, composer, setKeyHash, composer);
            dramerex.qp1.h(setModifier, composer, usedMaterialized);
            UiModifier usedPointModifier = SizeModifiers.size(base, 12.0f);
            IconViews.painterIcon(PainterResources.painterResource(R.drawable.ic_point, composer, 0), usedPointModifier, ThemeValues.colors(composer).accent, composer, 440, 0);
            UiModifier usedLabelModifier = Paddings.padEdges(base, 8.0f, 0.0f, 0.0f, 0.0f, 14).then(new WeightModifier(1.0f, true));
            Texts.text(UiHelpers.stringResource(R.string.home_screen_used_ram, composer), usedLabelModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ThemeValues.textStyles(composer).bodyStyle, composer, 0, 0, 131068);
            Texts.text(memory.usedText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ThemeValues.textStyles(composer).bodyStyle, composer, 0, 0, 131070);
            composer.endGroup(true);
            UiModifier freeRowModifier = Paddings.padEdges(base, 20.0f, 8.0f, 20.0f, 0.0f, 8).then(fillWidth);
            RowMeasurePolicy freePolicy = Rows.rowPolicy(rowArrangement, rowAlignment, composer, 48);
            int freeKeyHash = Long.hashCode(composer.compositeKey);
            LocalValues freeLocals = composer.currentLocals();
            UiModifier freeMaterialized = ModifierMaterializer.materialize(composer, freeRowModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            dramerex.qp1.h(setMeasurePolicy, composer, freePolicy);
            dramerex.qp1.h(setLocals, composer, freeLocals);
            NodeUpdates.setCompositeKey(freeKeyHash, composer, setKeyHash, composer);
            dramerex.qp1.h(setModifier, composer, freeMaterialized);
            UiModifier freePointModifier = SizeModifiers.size(base, 12.0f);
            IconViews.painterIcon(PainterResources.painterResource(R.drawable.ic_point, composer, 0), freePointModifier, ThemeValues.colors(composer).secondaryAccent, composer, 440, 0);
            UiModifier freeLabelModifier = Paddings.padEdges(base, 8.0f, 0.0f, 0.0f, 0.0f, 14).then(new WeightModifier(1.0f, true));
            Texts.text(UiHelpers.stringResource(R.string.home_screen_free_ram, composer), freeLabelModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ThemeValues.textStyles(composer).bodyStyle, composer, 0, 0, 131068);
            Texts.text(memory.freeText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ThemeValues.textStyles(composer).bodyStyle, composer, 0, 0, 131070);
            composer.endGroup(true);
            // The closing divider has 20 units in the second edge slot; after it the root column
            // is closed.
            Dividers.horizontalDivider(Paddings.padEdges(base, 0.0f, 20.0f, 0.0f, 0.0f, 13), 0.0f, ColorMath.withAlpha(0.5f, ThemeValues.colors(composer).outline), composer, 6, 2);
            composer.endGroup(true);
        } else {
            // Nothing is emitted on this path, and the same unit value is returned.
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
