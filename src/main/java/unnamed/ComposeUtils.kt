/*
 * Shared helpers for a Compose UI and its coroutine plumbing. The abstract class turns a flat item
 * index into a key through an interval list that a subclass supplies. The companion object holds
 * stateless helpers and a few caches that are filled lazily. Every composable here follows one
 * pattern: open a restart group, fold each argument's changed state into a dirty mask, emit nodes
 * or skip, then store a restart block holding the original arguments. The telemetry logger and the
 * canvas barrier methods are resolved once and kept in companion fields, so later calls reuse the
 * first outcome.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.os.Build
import android.util.Log
import android.view.Display
import com.nordator.appkiller.R
import com.nordator.appkiller.utils.NativeLib
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.concurrent.CancellationException

/**
 * Subclasses supply the interval list and a way to reset their state; getItemAt builds on the list
 * alone.
 */
abstract class ComposeUtils() {

    abstract fun clearState()

    abstract fun getItemProvider(): IntervalList

    /**
     * Finds the interval that holds index and asks that interval's key function for a key at the
     * position local to the interval. If the interval has no key function, or the function yields
     * null, a DefaultKey wrapping the global index is used. Example: an interval starting at 10
     * and index 13 gives local index 3, so the key function receives 3, while the fallback would
     * wrap 13.
     */
    fun getItemAt(index: Int): Any {
        val interval: IntervalEntry = getItemProvider().get(index)
        val localIntervalIndex: Int = index - interval.startIndex
        return (interval.value.getKey()?.invoke(localIntervalIndex) ?: DefaultKey(index))!!
    }

    companion object {
        val zeroKey: MarkerKey =
            MarkerKey(null, 0.toByte())
        val oneKey: MarkerKey =
            MarkerKey(null, 1.toByte())
        val compositionLambda: ComposableBlock =
            ComposableBlock(
                -1679196645,
                false,
                ContentLambdas(17.toByte())
            )
        val undefinedMarker: NamedSymbol =
            NamedSymbol("UNDEFINED", 13.toByte())
        val reusableClaimedMarker: NamedSymbol =
            NamedSymbol(
                "REUSABLE_CLAIMED",
                13.toByte()
            )
        val stateLock: Any =
            Any()
        val emptyProvider: ProviderLambdas =
            ProviderLambdas(2.toByte())
        val emptyRange: RangeLambdas =
            RangeLambdas(17.toByte())
        val sharedLock: Any =
            Any()
        val emptyValue: ValueLambdas =
            ValueLambdas(5.toByte())
        val emptyBucket: Bucket =
            Bucket()

        /**
         * Cached logger shared by every getTelemetryLogger call and guarded by the class lock;
         * once set it is never cleared.
         */
        var telemetryLogger: ProfileAccessHelpers? =
            null
        /**
         * Reflected Canvas barrier methods used by setZBarrier below API 29; each stays null if
         * its lookup failed.
         */
        var reorderBarrierMethod: Method? = null
        var inorderBarrierMethod: Method? = null
        /**
         * Set after the first lookup attempt whether or not it succeeded, so a failed lookup is
         * never retried.
         */
        var barrierMethodsResolved: Boolean =
            false
        const val initialValue: Int = 0
        const val NONE: Int = 0

        /**
         * Bit 1 of fontWeight permits synthetic bold and bit 2 permits synthetic italic. Bold is
         * synthesized only when the font's own weight differs from the requested one, the request
         * is at or above SYNTHESIS_THRESHOLD, and the font's weight is below it. A typeface that
         * is not an android.graphics.Typeface is returned untouched.
         */
        fun applyFontStyle(
            fontWeight: Int,
            typeface: Any,
            spec: FontSpec,
            requestedWeight: FontWeightValue,
            style: Int
        ): Any {
            if (typeface !is Typeface) return typeface

            val isBold: Boolean =
                fontWeight and 1 != 0 &&
                        !UiHelpers.areEqual(spec.weight, requestedWeight) &&
                        requestedWeight.compareTo(FontWeightValue.SYNTHESIS_THRESHOLD) >= 0 &&
                        UiHelpers.compare(spec.weight.value, FontWeightValue.SYNTHESIS_THRESHOLD.value) < 0

            // Any nonzero style enables the italic path, but italic is actually applied further
            // down only when style is 1.
            val isItalic: Boolean = fontWeight and 2 != 0 && style != 0

            if (!isItalic && !isBold) return typeface

            // From API 28 the weighted overload sets an exact weight: the requested weight when
            // bolding, otherwise the font's own weight.
            if (Build.VERSION.SDK_INT >= 28) {
                val weight: Int = if (isBold) requestedWeight.value else spec.weight.value
                val italic: Boolean = isItalic && style == 1
                return Typeface.create(typeface, weight, italic)
            }

            // Older APIs only take the style flags, where BOLD is 1 and ITALIC is 2. Example: bold
            // and italic together give 3, which is BOLD_ITALIC.
            val boldBit = if (isBold) 1 else 0
            val italicBit = if (isItalic && style == 1) 2 else 0
            return Typeface.create(typeface, boldBit or italicBit)
        }

        /**
         * Unknown codes, including negative ones, fall back to ARGB_8888, the same config as code
         * 0.
         */
        fun toBitmapConfig(i: Int): Bitmap.Config {
            return when (i) {
                0 -> Bitmap.Config.ARGB_8888
                1 -> Bitmap.Config.ALPHA_8
                2 -> Bitmap.Config.RGB_565
                3 -> Bitmap.Config.RGBA_F16
                4 -> Bitmap.Config.HARDWARE
                else -> Bitmap.Config.ARGB_8888
            }
        }

        /**
         * Caps text at 5000 chars. Example: for a 6000-char text whose chars 4999 and 5000 form a
         * surrogate pair, only 4999 chars are kept, so the pair is dropped whole rather than
         * split.
         */
        fun truncateToMaxLength(sequence: CharSequence): CharSequence {
            if (sequence.length <= 5000) return sequence

            val lastChar = sequence[4999]
            val nextChar = sequence[5000]

            // Do not cut a surrogate pair in half.
            return if (Character.isHighSurrogate(lastChar) && Character.isLowSurrogate(nextChar)) {
                StringUtils.take(sequence, 4999)
            } else {
                StringUtils.take(sequence, 5000)
            }
        }

        /**
         * Maps the node's bounds to root coordinates through two points, each packed into a Long
         * with the x float's raw bits in the high 32 bits and the y float's in the low 32.
         * Example: right 10f and bottom 20f pack as bits(10f) shl 32 or bits(20f). Masking y with
         * 0xFFFFFFFF stops a negative float's sign-extended bits from overwriting the x half.
         */
        fun mapRect(rect: LayoutCoords): FloatRect {
            val bounds = MiscUtils.boundsInRoot(rect, true)
            val topLeft = rect.localToRoot(bounds.topLeft())
            val right = bounds.right
            val bottom = bounds.bottom
            val bottomRightPacked = rect.localToRoot(
                (right.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xFFFFFFFFL)
            )

            return FloatRect(
                Float.fromBits((topLeft shr 32).toInt()),
                Float.fromBits((topLeft and 0xFFFFFFFFL).toInt()),
                Float.fromBits((bottomRightPacked shr 32).toInt()),
                Float.fromBits((bottomRightPacked and 0xFFFFFFFFL).toInt())
            )
        }

        /**
         * The whole method runs under the class lock, so the logger is created at most once. If
         * the API is below 30, telemetry is disabled in the manifest metadata, or construction
         * throws, a NoOpLogger is cached instead. Later calls then return it without checking
         * again.
         */
        fun getTelemetryLogger(context: Context, nc: CronetSource): ProfileAccessHelpers {
            synchronized(ComposeUtils::class.java) {
                if (telemetryLogger == null && Build.VERSION.SDK_INT >= 30) {
                    // The metadata default is true only for the platform or Play Services Cronet
                    // sources; an explicit manifest value overrides it.
                    val deviceSupportsTelemetry =
                        nc == CronetSource.CRONET_SOURCE_PLATFORM || nc == CronetSource.CRONET_SOURCE_PLAY_SERVICES
                    val telemetryEnabled = AppHelpers.loadMetadata(context).getBoolean(
                        "android.net.http.EnableTelemetry",
                        deviceSupportsTelemetry
                    )
                    if (telemetryEnabled) {
                        try {
                            telemetryLogger = TelemetryLogger()
                        } catch (e: Exception) {
                            Log.e("cn_".plus("g75"), "Exception creating an instance of CronetLoggerImpl", e)
                        }
                    }
                }
                if (telemetryLogger == null) {
                    telemetryLogger = NoOpLogger()
                }
                return telemetryLogger!!
            }
        }

        /**
         * Lays out a full-size column. Inside it is a weighted, vertically scrolling column
         * holding an optional banner, the history chart, and one clickable row per page title.
         * Below that comes a button that shows the confirm dialog. The dialog itself is emitted
         * after the outer column closes.
         */
        fun HistoryPagesContent(
            pages: IntArray,
            scrollEnabled: Boolean,
            clearAllApiEnabled: Boolean,
            onClearClick: TwoArgFunction,
            onExportClicked: Action,
            composer: UiComposer,
            changed: Int
        ) {
            val setModifier = NodeSetters.setModifier
            val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
            val setLocalMap = NodeSetters.setLocalMap
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            val startAlignment = CommonKeys.startAlignment
            val topArrangement = SharedDefs.topArrangement
            composer.startRestartGroup(404838562)
            // Each argument takes one 3-bit slot in dirty, starting at bit 1: the low value (2,
            // 16, 128, 1024, 8192) means unchanged and the next bit up means changed.
            val dirty = changed or
                    (if (composer.changedInstance(pages)) 4 else 2) or
                    (if (composer.changedBoolean(scrollEnabled)) 32 else 16) or
                    (if (composer.changedBoolean(clearAllApiEnabled)) 256 else 128) or
                    (if (composer.changedInstance(onClearClick)) 2048 else 1024) or
                    (if (composer.changedInstance(onExportClicked)) 16384 else 8192)
            // The mask keeps bit 0 plus the five unchanged bits. Example: with changed 0 and no
            // argument changed, dirty is 2|16|128|1024|8192 = 9362, the comparison is false, and
            // the body may be skipped.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                val pageTitles = ResourceUi.stringArrayResource(R.array.history_screen_pages, composer)
                val dialogState = ProfileAccessHelpers.rememberDialogState(composer)
                // The banner id is fetched once and remembered, so recompositions reuse the first
                // value.
                var remembered = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (remembered === empty) {
                    remembered = NativeLib.instance.e()
                    composer.updateRememberedValue(remembered)
                }
                val bannerId = remembered as String
                val fillMaxSize = SizeModifiers.fillMaxSize
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlignment, composer, 0)
                val hashCode = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, fillMaxSize)
                composer.startNode()
                val nodeFactory = NodeFactories.layoutNodeFactory
                // On first composition a new layout node is created; afterwards the existing node
                // at this position is reused. This pattern repeats for every node below.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                dramerex.qp1.h(setMeasurePolicy, composer, columnPolicy)
                dramerex.qp1.h(setLocalMap, composer, localMap)
                KeyHashUpdater.update(hashCode, composer, setCompositeKeyHash, composer)
                dramerex.qp1.h(setModifier, composer, materialized)

                // Scrollable column holding the banner, chart and page rows.
                val fillMaxWidth = SizeModifiers.fillMaxWidth
                val scrollModifier = AppHelpers.verticalScroll(
                    fillMaxWidth.then(WeightModifier(1.0F, true)),
                    AppHelpers.rememberScrollState(composer)
                )
                val innerPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlignment, composer, 0)
                val innerHash = composer.compoundKeyHash.hashCode()
                val innerLocalMap = composer.currentLocalMap()
                val innerModifier = ModifierMaterializer.materialize(composer, scrollModifier)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                dramerex.qp1.h(setMeasurePolicy, composer, innerPolicy)
                dramerex.qp1.h(setLocalMap, composer, innerLocalMap)
                KeyHashUpdater.update(innerHash, composer, setCompositeKeyHash, composer)
                dramerex.qp1.h(setModifier, composer, innerModifier)
                val emptyModifier = EmptyModifier.INSTANCE
                // Both branches open a replace group with its own key, so switching scrollEnabled
                // swaps the group instead of misaligning the slots that follow.
                if (scrollEnabled) {
                    composer.startReplaceGroup(-1722257074)
                    BannerUi.banner(
                        Paddings.paddingSymmetricWithDefaults(emptyModifier, 16.0F, 0.0F, 2),
                        bannerId,
                        clearAllApiEnabled,
                        true,
                        composer,
                        (dirty and 0x380) or 0xc36,
                        0
                    )
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1722029844)
                    composer.end(false)
                }
                val chartModifier = Paddings.paddingAll(SizeModifiers.height(fillMaxWidth, 200.0F), 16.0F)
                val theme = ThemeLocals.localTheme
                // Shifting dirty left by 3 and masking 0x70 moves pages' slot from the first
                // position to the chart's second argument slot.
                SharedHelpers.historyChart(
                    chartModifier,
                    pages,
                    (composer.consume(theme) as ThemeValues).colors.primary,
                    ColorUtils.withAlpha(0.6F, (composer.consume(theme) as ThemeValues).colors.primary),
                    ColorUtils.withAlpha(0.5F, -33626879508348928L),
                    (composer.consume(theme) as ThemeValues).colors.onSurface,
                    false,
                    composer,
                    ((dirty shl 3) and 0x70) or 0x6006
                )
                composer.startReplaceGroup(-194078464)
                var index = 0
                for (title in pageTitles) {
                    val next = index + 1
                    val rowWidth = SizeModifiers.fillMaxWidth
                    // 0x1c00 is onClearClick's slot and 2048 its changed value, so a row's click
                    // lambda is rebuilt when the callback or the row index changes.
                    val invalid = ((dirty and 0x1c00) == 2048) or composer.changedInt(index)
                    var click = composer.rememberedValue()
                    if (invalid || click === empty) {
                        // The lambda captures the zero-based row index, so the first title reports
                        // 0.
                        click = PageClickLambda(onClearClick, index, 0.toByte())
                        composer.updateRememberedValue(click)
                    }
                    val rowModifier = Paddings.paddingEach(
                        SharedHelpers.clickable(rowWidth, false, null, click as Action, 15),
                        24.0F, 16.0F, 24.0F, 16.0F
                    )
                    val centerVertically = CommonKeys.centerVertically
                    val rowPolicy = RowPolicies.rowMeasurePolicy(SharedDefs.startArrangement, centerVertically, composer, 48)
                    val rowHash = composer.compoundKeyHash.hashCode()
                    val rowLocalMap = composer.currentLocalMap()
                    val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    dramerex.qp1.h(setMeasurePolicy, composer, rowPolicy)
                    dramerex.qp1.h(setLocalMap, composer, rowLocalMap)
                    KeyHashUpdater.update(rowHash, composer, setCompositeKeyHash, composer)
                    dramerex.qp1.h(setModifier, composer, rowMaterialized)
                    val weight = WeightModifier(1.0F, true)
                    val textPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlignment, composer, 0)
                    val textHash = composer.compoundKeyHash.hashCode()
                    val textLocalMap = composer.currentLocalMap()
                    val textModifier = ModifierMaterializer.materialize(composer, weight)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    dramerex.qp1.h(setMeasurePolicy, composer, textPolicy)
                    dramerex.qp1.h(setLocalMap, composer, textLocalMap)
                    KeyHashUpdater.update(textHash, composer, setCompositeKeyHash, composer)
                    dramerex.qp1.h(setModifier, composer, textModifier)
                    val titleStyle = (composer.consume(theme) as ThemeValues).typography.bodyMedium
                    TextUi.text(
                        title, null, 0L, 0L, FontWeightValue.TITLE_WEIGHT, 0L, null, 0L, 0, false, 1, 0,
                        titleStyle, composer, 1572864, 24576, 114622
                    )
                    val detailsModifier = Paddings.paddingEachWithDefaults(emptyModifier, 0.0F, 4.0F, 0.0F, 0.0F, 13)
                    val details = ResourceUi.stringResource(R.string.history_screen_pages_details, composer)
                    val detailsStyle = (composer.consume(theme) as ThemeValues).typography.bodySmall
                    TextUi.text(
                        details, detailsModifier, (composer.consume(theme) as ThemeValues).colors.onSurfaceVariant,
                        0L, null, 0L, null, 0L, 0, false, 0, 0, detailsStyle, composer, 48, 0, 131064
                    )
                    // Closes the text column; the next end closes the row once its trailing icon
                    // is emitted.
                    composer.end(true)
                    RowIcon.show(null, 0L, composer, 0, 3)
                    composer.end(true)
                    UiParts.divider(
                        null,
                        0.0F,
                        ColorUtils.withAlpha(0.5F, (composer.consume(theme) as ThemeValues).colors.outlineVariant),
                        composer,
                        0,
                        3
                    )
                    index = next
                }
                // Closes the loop's replace group, and the end after it closes the scrolling
                // column.
                composer.end(false)
                composer.end(true)
                val buttonModifier = Paddings.paddingSymmetric(emptyModifier, 32.0F, 8.0F).then(SizeModifiers.fillMaxWidth)
                val dialogChanged = composer.changedInstance(dialogState)
                var showDialog = composer.rememberedValue()
                // The show reference is rebuilt only when a different dialogState instance
                // arrives.
                if (dialogChanged || showDialog === empty) {
                    showDialog = ActionRefLambda(0, dialogState, DialogState::class.java, "show", "show()V", 0, 0.toByte())
                    composer.updateRememberedValue(showDialog)
                }
                CoreUtils.button(
                    showDialog as Action, buttonModifier, false, null, null, null, null, null,
                    SharedDefs.historyButtonContent, composer, 805306416, 508
                )
                // Closes the outer column, so the dialog below is not a child of it.
                composer.end(true)
                ResourceUi.confirmDialog(
                    dialogState,
                    R.string.history_screen_dialog_title,
                    R.string.history_screen_dialog_msg,
                    null,
                    DialogButton(R.string.history_screen_dialog_btn_clear, 12, onExportClicked),
                    DialogButton(R.string.btn_text_cancel, 14, null),
                    false,
                    composer,
                    8,
                    152
                )
            } else {
                composer.skipToGroupEnd()
            }
            // A null scope means no restart is needed. Otherwise the block keeps the original
            // arguments and changed flags so this call can be repeated on its own.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = HistoryPagesRestart(pages, scrollEnabled, clearAllApiEnabled, onClearClick, onExportClicked, changed)
            }
        }


        fun createEmptyJob(): StandaloneJob =
            StandaloneJob(null)

        /**
         * Hosts navigation for the navigator's graph, with back handling bound to goBack. The
         * entries are decorated with a saveable-state decorator and a decorator backed by a
         * ViewModel store scoped to this call site. Without a ViewModelStoreOwner in scope it
         * reports an illegal state and returns.
         */
        fun ScreenWithViewModel(
            pageTitleRes: UiModifier,
            viewModel: ScreenNavigator,
            modifier: NavContent,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(677172480)
            // When the caller leaves a slot's bits at 0, this call asks the composer itself;
            // otherwise the caller's bits are trusted.
            var dirty: Int = if ((changed and 6) == 0) {
                (if (composer.changed(pageTitleRes)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                val navigatorChanged =
                    if ((changed and 0x40) == 0) composer.changed(viewModel) else composer.changedInstance(viewModel)
                dirty = dirty or (if (navigatorChanged) 32 else 16)
            }
            val dirty2 = if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(modifier)) 256 else 128) else dirty
            // 0x93 keeps bit 0 and the three unchanged bits; 146 means all three arguments are
            // unchanged.
            if (composer.shouldExecute(dirty2 and 1, (dirty2 and 0x93) != 146)) {
                val graph = viewModel.graph
                // The goBack reference is rebuilt when the navigator's slot reports changed, or
                // when the 0x40 flag is set and the instance differs.
                val invalid =
                    if ((dirty2 and 0x70) != 32 && ((dirty2 and 0x40) == 0 || !composer.changedInstance(viewModel))) 0 else 1
                var goBack = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (invalid != 0 || goBack === empty) {
                    val reference = MethodRefLambda(0, viewModel, ScreenNavigator::class.java, "goBack", "goBack()V", 0, 2.toByte())
                    composer.updateRememberedValue(reference)
                    goBack = reference
                }
                val saveableDecorator = Decorators.rememberSaveableDecorator(composer)
                val owner = LocalOwners.currentStoreOwner(composer)
                if (owner == null) {
                    Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    return
                }
                val bundle = MiscUtils.bundleOf(*arrayOf<KeyValuePair>())
                val extras = ViewModelDefaults.defaultExtras(owner)
                val factory = ViewModelDefaults.defaultFactory(owner)
                val keyHash: Long = composer.compoundKeyHash
                // The scoped store owner is rebuilt when the outer owner or this call site's key
                // hash changes, so each position in the tree keeps its own store.
                val ownerChanged = composer.changed(owner) or composer.changed(keyHash)
                var rememberedOwner = composer.rememberedValue()
                if (ownerChanged || rememberedOwner === empty) {
                    rememberedOwner = ScopedStoreOwner(owner, keyHash, bundle, extras, factory)
                    composer.updateRememberedValue(rememberedOwner)
                }
                val storeOwner = rememberedOwner as ScopedStoreOwner
                val lifecycle = (composer.consume(LifecycleLocals.localLifecycleOwner) as LifecycleHolder).lifecycle()
                // The lifecycle observer is rebuilt when either the scoped owner or the lifecycle
                // instance changes.
                val observerChanged = composer.changedInstance(storeOwner) or composer.changedInstance(lifecycle)
                var observer = composer.rememberedValue()
                if (observerChanged || observer === empty) {
                    observer = ObserverLambda(storeOwner, lifecycle, 19.toByte())
                    composer.updateRememberedValue(observer)
                }
                AppHelpers.lifecycleEffect(storeOwner, lifecycle, observer as TwoArgFunction, composer)
                val storeOwnerChanged = composer.changed(storeOwner)
                var entryDecorator = composer.rememberedValue()
                if (storeOwnerChanged || entryDecorator === empty) {
                    val entry = EntryLambda(storeOwner, 25.toByte())
                    val entryContent = EntryContentLambda(storeOwner, 15.toByte())
                    val block = ComposableBlock(-1481256515, true, entryContent)
                    entryDecorator = EntryDecorator(entry, block)
                    composer.updateRememberedValue(entryDecorator)
                }
                val decorators = CoreUtils.listOf(*arrayOf<NavDecorator>(saveableDecorator, entryDecorator as EntryDecorator))
                val onBack = goBack as Action
                var transition = composer.rememberedValue()
                // The transition lambda has no inputs, so it is created once and never rebuilt.
                if (transition === empty) {
                    transition = NodeLambda(15.toByte())
                    composer.updateRememberedValue(transition)
                }
                UiHelpers.navHost(
                    graph, pageTitleRes, null, onBack, decorators, null, null, null, null,
                    transition as Invoker, modifier, composer, (dirty2 shl 3) and 0x70, (dirty2 and 0x380) or 0x30
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = RestartLambda(pageTitleRes, viewModel, modifier, changed, 3.toByte())
            }
        }

        /**
         * Emits a childless layout node with an empty measure policy. It sets policy, local map,
         * modifier and key hash each time it runs, creating the node only while inserting.
         */
        fun renderLayoutNode(
            composer: UiComposer,
            modifier: UiModifier
        ) {
            val measurePolicy = EmptyMeasurePolicy.INSTANCE
            val hashCode = composer.compoundKeyHash.hashCode()
            val materialized = ModifierMaterializer.materialize(composer, modifier)
            val localMap = composer.currentLocalMap()
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(NodeFactories.layoutNodeFactory)
            } else {
                composer.useNode()
            }
            dramerex.qp1.h(NodeSetters.setMeasurePolicy, composer, measurePolicy)
            dramerex.qp1.h(NodeSetters.setLocalMap, composer, localMap)
            dramerex.qp1.g(composer)
            dramerex.qp1.h(NodeSetters.setModifier, composer, materialized)
            dramerex.qp1.h(NodeSetters.setCompositeKeyHash, composer, hashCode)
            composer.end(true)
        }

        /**
         * Remembers a SubcomposeHolder with the default slot policy and hands it, with content, to
         * renderAnimatedNode.
         */
        fun ComposeWithState(
            modifier: UiModifier,
            content: Invoker,
            composer: UiComposer,
            changed: Int
        ) {
            var currentModifier = modifier
            composer.startRestartGroup(-1298353104)
            // The modifier slot is forced to 6 without a comparison, so only content's change
            // decides whether this call runs.
            val dirty: Int = changed or 6 or (if (composer.changedInstance(content)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                var remembered = composer.rememberedValue()
                if (remembered === ComposerConstants.EMPTY) {
                    remembered = SubcomposeHolder(SlotPolicies.defaultPolicy)
                    composer.updateRememberedValue(remembered)
                }
                val holder = remembered as SubcomposeHolder
                val emptyModifier = EmptyModifier.INSTANCE
                // Shifting left by 3 moves the two argument slots to renderAnimatedNode's second
                // and third parameters, where modifier and content sit.
                renderAnimatedNode(holder, emptyModifier, content, composer, (dirty shl 3) and 0x3f0)
                // After the body runs, the restart block is built with EmptyModifier rather than
                // the caller's modifier, because only EmptyModifier reaches the node.
                currentModifier = emptyModifier
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ModifierRestartLambda(currentModifier, content, changed, 1.toByte())
            }
        }

        /**
         * Emits a layout node wired to the holder, the remembered context and content. Then,
         * unless the composer is skipping, it registers a side effect built from the holder. The
         * side effect is rebuilt only when a different holder instance arrives.
         */
        fun renderAnimatedNode(
            src: SubcomposeHolder,
            modifier: UiModifier,
            content: Invoker,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(-511989831)
            var dirty: Int = if ((changed and 6) == 0) {
                (if (composer.changedInstance(src)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 256 else 128)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val hashCode = composer.compoundKeyHash.hashCode()
                val context = UiParts.rememberContext(composer)
                val materialized = ModifierMaterializer.materialize(composer, modifier)
                val localMap = composer.currentLocalMap()
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(NodeFactories.layoutNodeFactory)
                } else {
                    composer.useNode()
                }
                dramerex.qp1.h(src.setRoot, composer, src)
                dramerex.qp1.h(src.setContext, composer, context)
                dramerex.qp1.h(src.setMeasurePolicy, composer, content)
                dramerex.qp1.h(NodeSetters.setLocalMap, composer, localMap)
                dramerex.qp1.g(composer)
                dramerex.qp1.h(NodeSetters.setModifier, composer, materialized)
                dramerex.qp1.h(NodeSetters.setCompositeKeyHash, composer, hashCode)
                composer.end(true)
                // Both branches open a replace group with a distinct key, so the slot layout stays
                // aligned whether or not the effect is registered.
                if (!composer.isSkipping()) {
                    composer.startReplaceGroup(-1259245908)
                    val srcChanged = composer.changedInstance(src)
                    var effect = composer.rememberedValue()
                    if (srcChanged || effect === ComposerConstants.EMPTY) {
                        effect = SubcomposeLambda(src, 0.toByte())
                        composer.updateRememberedValue(effect)
                    }
                    AppHelpers.sideEffect(effect as Action, composer)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1259187287)
                    composer.end(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = RestartLambda(src, modifier, content, changed, 12.toByte())
            }
        }

        /**
         * Anything that is not a BitmapImage, including null, reports an unsupported operation,
         * and the method then returns null.
         */
        fun unwrapBitmap(brush: BitmapImage?): Bitmap? {
            return if (brush is BitmapImage)
                brush.bitmap
            else {
                Errors.unsupportedOperation("Unable to obtain android.graphics.Bitmap")
                null
            }
        }

        /**
         * Rounds to the nearest int, rounding halves up. Example: t 0.5 from 10 to 15 gives 2.5,
         * which rounds to 3, so the result is 13.
         */
        fun lerpInt(t: Float, start: Int, end: Int): Int =
            start + Math.round(t * (end - start).toDouble()).toInt()

        /**
         * Example: t 0.25 from 0 to 8 gives 0.25*8 + 0.75*0 = 2. A t outside 0 to 1 extrapolates.
         */
        fun lerp(start: Float, end: Float, t: Float): Float =
            t * end + (1.0f - t) * start


        /**
         * A finished task answers at once: its exception is rethrown, cancellation becomes a
         * CancellationException, and otherwise the result is returned. An unfinished task gets a
         * listener on a direct executor that resumes a cancellable continuation. The method then
         * returns whatever that continuation yields, either a result or the suspension marker.
         */
        fun awaitTask(taskCompletionSource: PendingTask, context: TaskContinuation): Any? {
            if (taskCompletionSource.isComplete()) {
                val exception = taskCompletionSource.getException()
                if (exception != null) {
                    throw exception
                }
                if (taskCompletionSource.canceled) {
                    throw CancellationException("Task $taskCompletionSource was cancelled normally.")
                }
                return taskCompletionSource.getResult()
            }

            val continuation = CancellableCont(1, SharedDefs.intercepted(context))
            continuation.initCancellability()
            val executor = DirectExecutor.INSTANCE
            val onComplete = TaskResumeLambda(continuation, 3.toByte())
            val listener = CompletionListener(executor, onComplete)
            taskCompletionSource.listeners.add(listener)
            // Runs after the listener is added, so the completion check happens with the listener
            // already in place.
            taskCompletionSource.flushIfComplete()
            return continuation.getResult()
        }

        fun invokeComposable(
            composer: UiComposer,
            composable: Invoker
        ) {
            // Passes 1 as the changed argument, setting the same bit that the composables above
            // read with dirty and 1.
            composable.invoke(composer, 1)
        }


        /**
         * A JobSupportImpl takes its handler node directly. Any other job gets the node's
         * onCancelling flag and a method reference that forwards to the node's invoke(Throwable).
         */
        fun invokeOnCompletionHandle(job: JobHandle, onCancelling: Boolean, handler: CompletionHandlerNode) =
            if (job is JobSupportImpl) job.invokeOnCompletionInternal(onCancelling, handler) else job.invokeOnCompletion(
                handler.getOnCancelling(),
                onCancelling,
                HandlerRefLambda(1, handler, CompletionHandlerNode::class.java, "invoke", "invoke(Ljava/lang/Throwable;)V", 0, 14.toByte())
            )


        // Fast cube-root approximation from the float bits, refined by two Newton steps.
        fun cubeRoot(x: Float): Float {
            // Each Newton step computes r - (r - x/r²)/3. Example: for x 8 and r 2.1, x/r² is
            // about 1.814, so r becomes about 2.1 - 0.286/3 ≈ 2.005.
            var result: Float = Float.fromBits(((x.toRawBits().toLong() and 0x1FFFFFFFFL) / 3L).toInt() + 709952852)
            result -= 0.33333334f * (result - x / (result * result))
            result -= 0.33333334f * (result - x / (result * result))
            return result
        }


        /**
         * A context without a Job passes; a Job that is no longer active makes this throw its
         * cancellation exception.
         */
        fun checkJobCancellation(context: CoroutineCtx) {
            val job = context.get(CommonKeys.jobKey) as JobHandle?
            if (job != null && !job.isActive()) {
                throw job.getCancellationException()
            }
        }

        /**
         * Below API 31, or when the display reports no corner at this position, the result is
         * null. Positions 0 to 3 pass through unchanged, and any other value reports an illegal
         * argument and yields null.
         */
        fun getRoundedCornerInfo(display: Display, position: Int): CornerInfo? {
            if (Build.VERSION.SDK_INT < 31) {
                return null
            }

            val corner = display.getRoundedCorner(position) ?: return null

            val pos = when (corner.position) {
                0 -> 0
                1 -> 1
                2 -> 2
                3 -> 3
                else -> {
                    Preconditions.illegalArgument(StringConcat.concat(corner.position, "Invalid position: "))
                    return null
                }
            }

            return CornerInfo(
                pos,
                corner.radius,
                corner.center
            )
        }


        /**
         * Resumes a DispatchedCont either through its dispatcher or on the current thread's event
         * loop; any other continuation is resumed directly. A failed result is first wrapped in a
         * FailedState holding the exception.
         */
        fun resumeDirectly(target: Resumable, result: Any?) {
            if (target is DispatchedCont) {
                val cont = target

                val continuation = cont.continuation

                val context = continuation.getContext()
                val exceptionOrNull = ResultUtils.exceptionOrNull(result)
                val caughtResult =
                    if (exceptionOrNull == null) result else FailedState(
                        exceptionOrNull,
                        false
                    )

                // When the dispatcher needs to dispatch, the state and resume mode 1 are stored on
                // the continuation before it is handed over.
                if (cont.dispatcher.isDispatchNeeded(context)) {
                    cont.state = caughtResult
                    cont.resumeMode = 1
                    cont.dispatcher.dispatch(context, cont)
                    return
                }

                val eventLoop = LoopHolder.eventLoop()
                // With a use count of at least 4294967296 (2^32), the continuation is queued on
                // the event loop instead of being resumed on this stack.
                if (eventLoop.useCount >= 4294967296L) {
                    cont.state = caughtResult
                    cont.resumeMode = 1
                    eventLoop.dispatchUnconfined(cont)
                } else {
                    // The count is incremented here and decremented on every path out, including
                    // when handleFatalException itself throws.
                    eventLoop.incrementUseCount(true)
                    try {
                        val job = context.get(CommonKeys.jobKey) as JobHandle?
                        if (job != null && !job.isActive()) {
                            val cause = job.getCancellationException()
                            cont.resumeWith(CoreUtils.createFailure(cause))
                        } else {
                            val oldValue = cont.countOrElement
                            val newValue = SharedHelpers.updateThreadContext(context, oldValue)
                            var updateThreadContext: UndispatchedRef? = null
                            if (newValue !== SharedHelpers.NO_THREAD_ELEMENTS) {
                                updateThreadContext =
                                    CoroutineHelpers.updateUndispatchedCompletion(continuation, context, newValue)
                            }
                            try {
                                continuation.resumeWith(result)
                            } finally {
                                if (updateThreadContext == null || updateThreadContext.clearThreadContext()) {
                                    SharedHelpers.restoreThreadContext(context, newValue)
                                }
                            }
                        }
                        // Drains the unconfined events queued while this resume ran before the
                        // count is released.
                        do {
                            val nextTask = eventLoop.processNextUnconfinedEvent()
                        } while (nextTask)
                    } catch (exception3: Throwable) {
                        try {
                            cont.handleFatalException(exception3)
                        } catch (fatal: Throwable) {
                            eventLoop.decrementUseCount(true)
                            throw fatal
                        }
                    }
                    eventLoop.decrementUseCount(true)
                }
            } else {
                target.resumeWith(result)
            }
        }


        /**
         * Does nothing when the context has no Job.
         */
        fun cancelJobInContext(context: CoroutineCtx, cause: CancellationException?) {
            val job = context.get(CommonKeys.jobKey) as JobHandle?
            job?.cancel(cause)
        }

        /**
         * Returns the context's Job; when there is none it reports an illegal state and returns
         * null.
         */
        fun requireJob(context: CoroutineCtx): JobHandle? {
            val job = context.get(CommonKeys.jobKey) as JobHandle?
            if (job != null) {
                return job
            }
            Checks.illegalStateWith(context, "Current context doesn't contain Job in it: ")
            return null
        }

        // Continuation state machine: label 0 registers the close handler, label 1 resumes after it.
        fun awaitCloseProducer(producer: ProducerScopeImpl, block: Action, frame: SuspendFrame): Any? {
            // Once the close handler has been registered, block runs on every exit: on normal
            // completion, on a failed resume, and when suspension setup throws.
            var onClose: Action = block
            val state: AwaitCloseContinuation =
                if (frame is AwaitCloseContinuation && (frame.label and Int.MIN_VALUE) != 0) {
                    frame.label -= Int.MIN_VALUE
                    frame
                } else {
                    AwaitCloseContinuation(frame)
                }

            val obj = state.result

            when (state.label) {
                0 -> {
                    CoreUtils.throwOnFailure(obj)
                    // The Job in the caller's context must be the producer itself.
                    if (state.getContext().get(CommonKeys.jobKey) !== producer) {
                        Errors.illegalState("awaitClose() can only be invoked from the producer context")
                        return null
                    }
                    val r: Any? = try {
                        state.block = onClose
                        // Label and block are saved before suspending, so the resumed call reads
                        // them back from state.
                        state.label = 1

                        val nx1 = CancellableCont(1, SharedDefs.intercepted(state))
                        nx1.initCancellability()

                        val resume = ResumeLambda(nx1, 5.toByte())
                        producer.invokeOnClose(resume)

                        nx1.getResult()
                    } catch (ex: Throwable) {
                        onClose.invoke()
                        throw ex
                    }

                    // On suspension block is not run yet; the resumed call reaches label 1 and
                    // runs it there.
                    if (r === CoroutineMarkers.COROUTINE_SUSPENDED) return CoroutineMarkers.COROUTINE_SUSPENDED
                }

                1 -> {
                    onClose = state.block
                    try {
                        CoreUtils.throwOnFailure(obj)
                    } catch (ex: Throwable) {
                        onClose.invoke()
                        throw ex
                    }
                }

                else -> {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }

            onClose.invoke()
            return UnitValue.INSTANCE
        }

        /**
         * Cancels the job with no cause, then joins it. The suspension marker is passed through,
         * and any other join result becomes Unit.
         */
        fun invokeJoin(joinable: JobHandle, continuation: Resumable): Any? {
            joinable.cancel(null)
            val joinResult = joinable.join(continuation)
            return if (joinResult === CoroutineMarkers.COROUTINE_SUSPENDED) joinResult else UnitValue.INSTANCE
        }

        /**
         * The node's OwnerScope is created once and stored on the node, so repeated calls observe
         * reads under the same scope. Reads made by block are recorded by the owner's snapshot
         * observer, with OwnerScope.onReadsChanged as the callback.
         */
        fun observeSnapshot(node: NodeBase, block: Action) {
            var observer: OwnerScope? = node.ownerScope
            if (observer == null) {
                val composeView = node
                observer = OwnerScope(composeView as ObserverNode)
                node.ownerScope = observer
            }

            val view = node
            val composeViewToApp = UiHelpers.requireOwner(view)
            composeViewToApp.getSnapshotObserver().stateObserver.observeReads(observer, OwnerScope.onReadsChanged, block)
        }

        /**
         * From API 29 the public enableZ and disableZ are called directly. Older APIs look up the
         * barrier methods once by reflection and ignore lookup and invocation failures, so a
         * missing method means nothing is called.
         */
        fun setZBarrier(targetCanvas: Canvas, isOpaque: Boolean) {
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 29) {
                if (isOpaque) {
                    targetCanvas.enableZ()
                } else {
                    targetCanvas.disableZ()
                }
                return
            }
            if (!barrierMethodsResolved) {
                try {
                    if (sdk == 28) {
                        // Hidden methods are reached through reflection on getDeclaredMethod itself.
                        val getDeclaredMethodMethod =
                            Class::class.java.getDeclaredMethod(
                                "getDeclaredMethod", String::class.java, arrayOf<Class<*>>().javaClass
                            )
                        reorderBarrierMethod = getDeclaredMethodMethod.invoke(
                            Canvas::class.java,
                            "insertReorderBarrier",
                            arrayOf<Class<*>>()
                        ) as Method
                        inorderBarrierMethod = getDeclaredMethodMethod.invoke(
                            Canvas::class.java,
                            "insertInorderBarrier",
                            arrayOf<Class<*>>()
                        ) as Method
                    } else {
                        // Below API 28 the barrier methods are looked up directly on Canvas.
                        reorderBarrierMethod =
                            Canvas::class.java.getDeclaredMethod("insertReorderBarrier")
                        inorderBarrierMethod =
                            Canvas::class.java.getDeclaredMethod("insertInorderBarrier")
                    }
                    reorderBarrierMethod?.setAccessible(true)
                    inorderBarrierMethod?.setAccessible(true)
                } catch (e: IllegalAccessException) {
                } catch (e: InvocationTargetException) {
                } catch (e: NoSuchMethodException) {
                }
                barrierMethodsResolved = true
            }
            // isOpaque true inserts a reorder barrier; false inserts an inorder barrier.
            try {
                if (isOpaque) {
                    reorderBarrierMethod?.invoke(targetCanvas)
                }
                if (!isOpaque) {
                    inorderBarrierMethod?.invoke(targetCanvas)
                }
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
            }
        }

        /**
         * Returns true when the context has no Job or its Job is still active.
         */
        fun isJobInactive(context: CoroutineCtx): Boolean {
            val job = context.get(CommonKeys.jobKey) as JobHandle?
            return job == null || job.isActive()

        }

        fun runInterruptible(block: Invoker): Any? {
            // Clears any pending interrupt flag on the calling thread so it does not affect the
            // block.
            Thread.interrupted()
            val task = InterruptibleLambda(block, null, 15.toByte())
            // Runs the wrapped block to completion on the calling thread with an empty context and
            // returns its result.
            return Blocking.runBlocking(EmptyContext.INSTANCE, task)
        }
    }
}
