/*
 * Keeps one untyped value next to a tag byte and gives it behaviour picked by the constructor that
 * filled it. Each constructor sets both fields, and each method casts `value` to the one type it
 * needs, so a method works only on a holder built for that purpose. The main groups are a per-date
 * fire record kept as string sets in SharedPreferences, an ordered key-value map filled by
 * putValue and read by build, matrix and size updates on a BridgeTarget, tag-and-length writers
 * for coded outputs, a billing setup callback, and provider selection for getCipher. The date-set
 * methods are all synchronized on the holder and call one another, relying on the monitor being
 * reentrant.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.BaseBundle
import android.os.Bundle
import android.os.Handler
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.EditorInfo
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.GeneralSecurityException
import java.security.Provider
import java.security.Security
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReadWriteLock

/**
 * Every interface method reads the same `value`, so calling one on a holder whose value has
 * another type fails with a ClassCastException at the cast.
 */
open class TypedHolder : PositionProvider, Releasable, CallbackRegistry, ApproachStrategy, InvocationReceiver, StatusCallback {

    @JvmField
    val tag: Byte

    /**
     * Stays null for tag 22 and for the (tag, dummy) constructor; every other constructor assigns
     * it once.
     */
    @JvmField
    var value: Any? = null

    constructor(tag: Byte) {
        this.tag = tag
        // Tag-only construction builds a default value for these tags: 4 a lite schema factory
        // over two info factories, 5 a bridge back to this holder, 9 an empty AtomicReference, 15
        // the ordered map used by putValue and build, 22 nothing, 26 an entered ValueStore, and
        // any other tag a composite info factory.
        when (tag.toInt()) {
            4 -> {
                val factories = arrayOf<LiteInfoFactory>(MultiFactory.INFO_FACTORY, EMPTY_LITE_FACTORY)
                value = LiteSchemaFactory(factories, 6.toByte())
            }

            5 -> {
                value = NodeProviderBridge(this)
            }

            9 -> {
                value = AtomicReference<Any?>(null)
            }

            15 -> {
                value = LinkedHashMap<String, Any?>()
            }

            22 -> {
                value = null
            }

            26 -> {
                val store = ValueStore()
                value = store
                // A disposed store is kept without entering it; otherwise a second entry is
                // reported through throwIllegalState before prepareEntry runs and the store is
                // marked entered.
                if (!store.isDisposed) {
                    if (store.isEntered) {
                        ErrorReporter.throwIllegalState("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    store.prepareEntry()
                    store.isEntered = true
                }
            }

            else -> {
                var messageInfoImpl: InfoFactory
                // The descriptor-based factory is found by reflection, so a missing class, a
                // missing getInstance or a failing call falls back to EMPTY_INFO_FACTORY instead
                // of failing construction.
                try {
                    val messageInfoFactory = Class.forName("androidx.glance.appwidget.protobuf.DescriptorMessageInfoFactory")
                    messageInfoImpl = messageInfoFactory.getDeclaredMethod("getInstance").invoke(null) as InfoFactory
                } catch (ignore: Exception) {
                    messageInfoImpl = EMPTY_INFO_FACTORY
                }
                val factories = arrayOf<InfoFactory>(BasicInfoFactory.GENERATED, messageInfoImpl)
                val composedFactory = CompositeInfoFactory()
                composedFactory.factories = factories
                value = composedFactory
            }
        }
    }

    /**
     * The Boolean only selects this overload; the holder keeps a null value, as getInstance uses
     * it with tag 0.
     */
    constructor(tag: Byte, dummy: Boolean) {
        this.tag = tag
    }

    /**
     * Tag 29 wraps a zero-filled IntArray of the given size.
     */
    constructor(size: Int) {
        tag = 29
        value = IntBuffers.wrap(IntArray(size))
    }

    constructor(context: Context) {
        tag = 7
        value = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    }

    /**
     * Tag 23 opens a preference file named by a fixed prefix plus s in mode 0, so each distinct s
     * gets its own file; all date-set methods below use it.
     */
    constructor(context: Context, s: String) {
        tag = 23
        value = context.getSharedPreferences("FirebaseHeartBeat" + s, 0)
    }

    /**
     * Setting designer.wrapper to this holder is what lets writeGroup hand the nested writer the
     * holder through output.wrapper.
     */
    constructor(designer: CodedOutput) {
        tag = 12
        value = designer
        designer.wrapper = this
    }

    /**
     * The (value, tag) argument order keeps this overload apart from (tag, dummy).
     */
    constructor(value: Any?, tag: Byte) {
        this.tag = tag
        this.value = value
    }

    /**
     * The order is set on the caller's buffer object itself, so every multi-byte read through it
     * afterwards is big-endian.
     */
    constructor(buffer: ByteBuffer) {
        tag = 28
        value = buffer
        buffer.order(ByteOrder.BIG_ENDIAN)
    }

    constructor(designer: LiteCodedOutput) {
        tag = 13
        value = designer
        designer.wrapper = this
    }

    /**
     * Tag 8 holds an AtomicBoolean started at the given flag.
     */
    constructor(set: Boolean) {
        tag = 8
        value = AtomicBoolean(set)
    }

    /**
     * A response code of 0 is the only success path; any other code skips the queries and reports
     * SETUP_FAILED to the manager's listener.
     */
    fun onSetupFinished(result: BillingOutcome) {
        val manager = value as PurchaseManager
        if (result.responseCode == 0) {
            val client = manager.client as StoreClient?
            if (client != null && client.isReady() && !(manager.productIds as List<*>).isEmpty()) {
                val productIds = manager.productIds as Iterable<*>
                val products = ArrayList<ProductSpec>(IterableSizes.sizeOrDefault(productIds, 10))
                for (productId in productIds as Iterable<String?>) {
                    val builder = ParamsBuilder(11.toByte())
                    builder.productId = productId
                    // One null id stops the whole query through Failures.illegalArgument, and the
                    // specs built so far are dropped.
                    if (productId != null) {
                        products.add(ProductSpec(builder))
                        continue
                    }
                    Failures.illegalArgument("Product id must be provided.")
                    return
                }
                val query = ProductQuery()
                if (products.isEmpty()) {
                    Failures.illegalArgument("Product list cannot be empty.")
                    return
                }
                // Every product is queried as an in-app product.
                val productTypes = HashSet<String>()
                for (product in products) {
                    productTypes.add("inapp")
                }
                if (productTypes.size > 1) {
                    Failures.illegalArgument("All products should be of the same product type.")
                    return
                }
                // The frozen copy is put on a fresh ProductQuery that goes to the client together
                // with a ProductsCallback for the same manager.
                query.products = FrozenList.copyOf(products)
                if (query.products == null) {
                    Failures.illegalArgument("Product list must be set to a non empty list.")
                    return
                }
                val finalQuery = ProductQuery()
                finalQuery.products = query.products
                client.queryProducts(finalQuery, ProductsCallback(manager))
            }
            val purchaseManager = value as PurchaseManager
            val purchaseClient = purchaseManager.client as StoreClient?
            if (purchaseClient != null && purchaseClient.isReady() && !(purchaseManager.productIds as List<*>).isEmpty()) {
                val callback = ProductsCallback(purchaseManager)
                // A null result from runAsync counts as a failure to start: the client's timeout
                // result is logged and given to the callback with an empty product list.
                if (StoreClient.runAsync(
                        QueryTask(purchaseClient, callback),
                        30000L,
                        TimeoutTask(purchaseClient, callback, 11.toByte()),
                        purchaseClient.callbackHandler(),
                        purchaseClient.executor()
                    ) == null
                ) {
                    val failure = purchaseClient.serviceTimeoutResult()
                    purchaseClient.logFailure(25, 9, failure)
                    callback.onResult(failure, ArrayFrozenList.EMPTY)
                }
            }
            // Returning here keeps the success path from reaching the SETUP_FAILED notice below.
            return
        }
        (manager.listener as StatusCallback).onStatus(ConnectionStatus.SETUP_FAILED)
    }

    open fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    /**
     * Stores null, boxed Boolean, Byte, Int, Long, Float, Double, String and the object arrays of
     * these as given, and converts primitive arrays to boxed arrays; for example an IntArray [1,
     * 2] is stored as an Array<Int?> [1, 2].
     */
    fun putValue(newValue: Any?, key: String) {
        val values = value as LinkedHashMap<String, Any?>
        var stored: Any? = newValue
        if (newValue == null) {
            stored = null
        } else {
            val type = newValue::class
            // Any other type, Short and Char included, falls through to the conversion branches
            // and reaches throwIllegalArgument, which names the key and type; nothing is stored
            // for it.
            if (type != Boolean::class && type != Byte::class && type != Int::class
                && type != Long::class && type != Float::class && type != Double::class
                && type != String::class && type != Array<Boolean>::class
                && type != Array<Byte>::class && type != Array<Int>::class
                && type != Array<Long>::class && type != Array<Float>::class
                && type != Array<Double>::class && type != Array<String>::class
            ) {
                // Primitive arrays are stored as arrays of their boxed type.
                val boxed: Array<*>
                if (type == BooleanArray::class) {
                    val source = newValue as BooleanArray
                    val converted = arrayOfNulls<Boolean>(source.size)
                    for (index in source.indices) {
                        converted[index] = source[index]
                    }
                    boxed = converted
                } else if (type == ByteArray::class) {
                    val source = newValue as ByteArray
                    val converted = arrayOfNulls<Byte>(source.size)
                    for (index in source.indices) {
                        converted[index] = source[index]
                    }
                    boxed = converted
                } else if (type == IntArray::class) {
                    val source = newValue as IntArray
                    val converted = arrayOfNulls<Int>(source.size)
                    for (index in source.indices) {
                        converted[index] = source[index]
                    }
                    boxed = converted
                } else if (type == LongArray::class) {
                    val source = newValue as LongArray
                    val converted = arrayOfNulls<Long>(source.size)
                    for (index in source.indices) {
                        converted[index] = source[index]
                    }
                    boxed = converted
                } else if (type == FloatArray::class) {
                    val source = newValue as FloatArray
                    val converted = arrayOfNulls<Float>(source.size)
                    for (index in source.indices) {
                        converted[index] = source[index]
                    }
                    boxed = converted
                } else {
                    if (type != DoubleArray::class) {
                        Messages.throwIllegalArgument("Key ", key, " has invalid type ", type)
                        return
                    }
                    val source = newValue as DoubleArray
                    val converted = arrayOfNulls<Double>(source.size)
                    for (index in source.indices) {
                        converted[index] = source[index]
                    }
                    boxed = converted
                }
                stored = boxed
            }
        }
        // A repeated key replaces the earlier value but keeps its first place in the LinkedHashMap
        // order that build later sees.
        values[key] = stored
    }

    /**
     * Every key must be a String or the cast throws; entries handled before a failing one stay in
     * the map.
     */
    fun putAll(values: HashMap<*, *>) {
        for (entry in values.entries) {
            val key = entry.key as String
            putValue(entry.value, key)
        }
    }

    /**
     * Takes the date out of whichever set holds it, and drops that preference key entirely once
     * its set is empty.
     */
    @Synchronized
    fun removeFromDateSet(formattedDate: String) {
        // A date found under no key makes this a no-op.
        val oldDateKey: String = findDateForKey(formattedDate) ?: return

        // The stored set is copied before editing, since SharedPreferences forbids changing the
        // set returned by getStringSet.
        val oldDateSet = HashSet<String>((value as SharedPreferences).getStringSet(oldDateKey, HashSet<String>()))

        oldDateSet.remove(formattedDate)
        if (oldDateSet.isEmpty()) {
            (value as SharedPreferences).edit().remove(oldDateKey).commit()
        } else {
            (value as SharedPreferences)
                .edit()
                .putStringSet(oldDateKey, oldDateSet)
                .commit()
        }
    }

    // The pivot packs x in the high and y in the low 32 bits.
    fun rotateAround(degrees: Float, pivot: Long) {
        val matrix = (value as BridgeTarget).transformTarget()
        // With pivot 0x3F800000_40000000 the high half decodes to x = 1.0f and the low half to y =
        // 2.0f; the rotation runs between a translation to the pivot and one back.
        val pivotXBits = (pivot shr 32).toInt()
        val pivotX = Float.fromBits(pivotXBits)
        val pivotYBits = (pivot and 0xffffffffL).toInt()
        matrix.translate(pivotX, Float.fromBits(pivotYBits))
        matrix.rotate(degrees)
        matrix.translate(-Float.fromBits(pivotXBits), -Float.fromBits(pivotYBits))
    }

    /**
     * Uses the same packed pivot as rotateAround and wraps the scale between the same two
     * translations.
     */
    fun scaleAround(scaleX: Float, scaleY: Float, pivot: Long) {
        val matrix = (value as BridgeTarget).transformTarget()
        val pivotXBits = (pivot shr 32).toInt()
        val pivotX = Float.fromBits(pivotXBits)
        val pivotYBits = (pivot and 0xffffffffL).toInt()
        matrix.translate(pivotX, Float.fromBits(pivotYBits))
        matrix.scale(scaleX, scaleY)
        matrix.translate(-Float.fromBits(pivotXBits), -Float.fromBits(pivotYBits))
    }

    /**
     * Negative counts are refused with IOException, while a target past the buffer limit makes
     * Buffer.position throw IllegalArgumentException instead.
     */
    @Throws(IOException::class)
    fun skipBytes(count: Int) {
        if (count < 0) {
            throw IOException("Cannot skip negative amount: $count")
        }
        val buffer = value as ByteBuffer
        (buffer as Buffer).position(buffer.position() + count)
    }

    /**
     * Records at most one fire per UTC date: a date equal to last-used-date only moves between
     * keys, while a new date is added under globalPrefKey and raises fire-count by one.
     */
    @Synchronized
    fun recordFireDate(millis: Long, globalPrefKey: String) {
        val currentFormattedDate = formatDate(millis)
        if ((value as SharedPreferences).getString("last-used-date", "") == currentFormattedDate) {
            // When today's date sits under no key, nothing is recorded.
            val currentDateKey = findDateForKey(currentFormattedDate) ?: return
            if (currentDateKey == globalPrefKey) {
                return
            }
            // Moves today's date to globalPrefKey without changing fire-count, because
            // addToDateSet removes it from its old key first.
            addToDateSet(globalPrefKey, currentFormattedDate)
            return
        }
        var fireCount = (value as SharedPreferences).getLong("fire-count", 0L)
        // Caps the count: with 29 stored, removeOldestFire drops one date and leaves 28, which is
        // re-read, so the write below stores 29 again.
        if (fireCount + 1L == 30L) {
            removeOldestFire()
            fireCount = (value as SharedPreferences).getLong("fire-count", 0L)
        }
        val dateSet = HashSet<String>((value as SharedPreferences).getStringSet(globalPrefKey, HashSet<String>()))
        dateSet.add(currentFormattedDate)
        (value as SharedPreferences)
            .edit()
            .putStringSet(globalPrefKey, dateSet)
            .putLong("fire-count", fireCount + 1L)
            .putString("last-used-date", currentFormattedDate)
            .commit()
    }

    fun translateBy(dx: Float, dy: Float) {
        (value as BridgeTarget).transformTarget().translate(dx, dy)
    }

    /**
     * Removing the date first means that after this call it lives under globalPrefKey and under no
     * other key; the nested synchronized call re-enters the same monitor.
     */
    @Synchronized
    fun addToDateSet(globalPrefKey: String, formattedDate: String) {
        removeFromDateSet(formattedDate)
        val dateSet = HashSet<String>((value as SharedPreferences).getStringSet(globalPrefKey, HashSet<String>()))
        dateSet.add(formattedDate)
        (value as SharedPreferences).edit().putStringSet(globalPrefKey, dateSet).commit()
    }

    /**
     * Frames the group with a start-group tag of wire type 3 and an end-group tag of wire type 4
     * on the same field number, and writes the body through the output's wrapper between them.
     */
    fun writeGroup(fieldNumber: Int, message: Any, writer: GroupSchema) {
        val output = value as CodedOutput
        val group = message as MessageBase
        output.writeTag(fieldNumber, 3)
        writer.writeTo(group, output.wrapper)
        output.writeTag(fieldNumber, 4)
    }

    /**
     * Writes a length-delimited field of wire type 2: the tag, the varint size from
     * serializedSize, then the body with this holder as the sink, so the size must match the bytes
     * the writer emits.
     */
    fun writeMessage(fieldNumber: Int, message: Any, writer: LiteSchema) {
        val liteMessage = message as LiteMessageBase
        val output = value as LiteCodedOutput
        output.writeTag(fieldNumber, 2)
        output.writeUInt32NoTag(liteMessage.serializedSize(writer))
        writer.writeTo(liteMessage, this)
    }

    /**
     * Offset, window size and content size all pack x in the high and y in the low 32 bits, as
     * does the result; the layout direction affects x only, and y is always aligned with true.
     */
    override fun calculatePosition(anchorBounds: IntBounds, windowSize: Long, layoutDirection: LayoutDir, popupContentSize: Long): Long {
        val offset = ((value as ValueSupplier).invoke() as PackedOffset).packedValue
        // For example, an anchor left of 100 and an offset x of 8 give 108 as the start passed to
        // align for the x axis.
        return (OffsetMath.align(
            anchorBounds.left + (offset shr 32).toInt(),
            (popupContentSize shr 32).toInt(),
            (windowSize shr 32).toInt(),
            layoutDirection == LayoutDir.Ltr
        ).toLong() shl 32) or (OffsetMath.align(
            anchorBounds.top + (offset and 0xffffffffL).toInt(),
            (popupContentSize and 0xffffffffL).toInt(),
            (windowSize and 0xffffffffL).toInt(),
            true
        ).toLong() and 0xffffffffL)
    }

    /**
     * Holds nothing to release, so closing does nothing.
     */
    override fun close() {
    }

    /**
     * Each registration posts one DispatchTask for the callback to the given executor.
     */
    override fun addCallback(executor: Executor, callback: UpdateCallback) {
        executor.execute(DispatchTask(this, callback, 9.toByte()))
    }

    override fun isSupported(): Boolean {
        return false
    }

    /**
     * Runs a decay animation from an initial value of 0 and the given velocity, using the held
     * DecaySpec.
     */
    override suspend fun approach(scope: ScrollScopeLike, offset: Float, velocity: Float, onStep: StepCallback): AnimationOutcome {
        return DecayAnimator.animate(
            scope,
            offset,
            AnimationStates.create(0.0f, velocity, 28),
            value as DecaySpec,
            onStep
        ) as AnimationOutcome
    }

    /**
     * Launches an InvocationTask for the batch on the scope found for the module, using the
     * default dispatch context.
     */
    override fun onInvocations(invocations: ArrayList<*>) {
        val module = value as InvocationQueue
        val scope = ScopeLookup.scopeOf(module)
        Launcher.launch(scope, Dispatch.DEFAULT_CONTEXT, null, InvocationTask(module, invocations, null, 26.toByte()), 2)
    }

    /**
     * Callers always get the PendingResult back: the value from ValueSource.get() completes it,
     * and an exception is set on its delegate instead of being thrown.
     */
    override fun evaluate(script: String): PendingResult {
        val completer = Completer()
        completer.cancellationFuture = ResolvableResult()
        val result = SafeResult(completer)
        completer.future = result
        completer.tag = EvaluationCallback::class.java
        try {
            completer.set((value as ValueSource).get())
            completer.tag = "evaluateJavascript Future"
            return result
        } catch (e: Exception) {
            result.delegate.setException(e)
            return result
        }
    }

    open fun addExtraDataToNodeInfo(virtualViewId: Int, info: NodeInfo?, extraDataKey: String?, arguments: Bundle?) {
    }

    /**
     * Wraps the map from putValue in KeyValueData and runs it through DataSerializer.toBytes
     * before returning it; the bytes themselves are not returned.
     */
    fun build(): KeyValueData {
        val data = KeyValueData(value as LinkedHashMap<String, Any?>)
        DataSerializer.toBytes(data)
        return data
    }

    /**
     * ISO yyyy-MM-dd strings sort by date, so the lexically smallest date across all sets is the
     * oldest; that date is removed from its set and fire-count drops by one.
     */
    @Synchronized
    fun removeOldestFire() {
        val fireCount: Long = (value as SharedPreferences).getLong("fire-count", 0L)
        var oldestDate: String? = null
        var oldestDateKey = ""

        for (entry in (value as SharedPreferences).all.entries) {
            val entryValue = entry.value
            if (entryValue is Set<*>) {
                for (date in entryValue as Set<String>) {
                    // The strict comparison keeps the first key met when the same date appears
                    // under several keys.
                    if (oldestDate != null && oldestDate.compareTo(date) <= 0) {
                        continue
                    }
                    oldestDateKey = entry.key
                    oldestDate = date
                }
            }
        }

        val oldestDateSet = HashSet<String?>((value as SharedPreferences).getStringSet(oldestDateKey, HashSet<String>()))
        oldestDateSet.remove(oldestDate)
        (value as SharedPreferences)
            .edit()
            .putStringSet(oldestDateKey, oldestDateSet)
            .putLong("fire-count", fireCount - 1L)
            .commit()
    }

    override fun addListener(executor: Executor, listener: UpdateListener) {
    }

    /**
     * Collects the shared flow into the collector and never returns normally.
     */
    suspend fun collectInto(collector: ValueCollector): Nothing {
        (value as SharedValueFlow).collect(collector)
    }

    open fun createNodeInfo(virtualViewId: Int): NodeInfo? {
        return null
    }

    // Keeps only today's date under each key and resets the fire count accordingly.
    @Synchronized
    fun retainToday() {
        val editor = (value as SharedPreferences).edit()
        var count = 0
        for (entry in (value as SharedPreferences).all.entries) {
            val entryValue = entry.value
            if (entryValue is Set<*>) {
                // Only Set entries are changed; plain entries such as last-used-date and
                // fire-global stay as they are.
                val today = formatDate(System.currentTimeMillis())
                val key = entry.key
                if (entryValue.contains(today)) {
                    val dateSet = HashSet<String>()
                    dateSet.add(today)
                    count++
                    editor.putStringSet(key, dateSet)
                    continue
                }
                editor.remove(key)
            }
        }
        // count is the number of keys kept; with none left, fire-count is removed instead of being
        // set to 0.
        if (count == 0) {
            editor.remove("fire-count")
        } else {
            editor.putLong("fire-count", count.toLong())
        }
        editor.commit()
    }

    open fun findFocus(focus: Int): NodeInfo? {
        return null
    }

    /**
     * Lists, per key, the stored dates other than today, skipping keys whose set holds only today,
     * and then stamps fire-global with the current time.
     */
    fun collectStoredEntries(): ArrayList<DatedEntry> {
        val entries: ArrayList<DatedEntry>
        synchronized(this) {
            entries = ArrayList()
            for (entry in (value as SharedPreferences).all.entries) {
                val entryValue = entry.value
                if (entryValue is Set<*>) {
                    val dates = HashSet<Any?>(entryValue)
                    dates.remove(formatDate(System.currentTimeMillis()))
                    if (!dates.isEmpty()) {
                        val key = entry.key
                        entries.add(DatedEntry(key, ArrayList<Any?>(dates)))
                    }
                }
            }
            val currentTimeMillis = System.currentTimeMillis()
            // The inner lock is the same monitor already held, so it is simply re-entered.
            synchronized(this) {
                (value as SharedPreferences).edit().putLong("fire-global", currentTimeMillis).commit()
            }
        }
        return entries
    }

    fun observeEmojiSupport(): ValueState {
        val instance = EmojiLoader.get()
        // A load state of 1 answers at once from the editor extras: true only when the metadata
        // version key is present.
        if (instance.loadState() == 1) {
            val editorInfo = EditorInfo()
            instance.updateEditorInfo(editorInfo)
            val extras: BaseBundle? = editorInfo.extras
            if (!(extras != null && extras.containsKey("android.support.text.emoji.emojiCompat_metadataVersion"))) {
                return StateConstants.FALSE
            }
            return ConstState(true)
        }
        // Otherwise returns a state that starts false and registers a loader callback that runs on
        // the main-thread executor.
        val state = StateFactory.create(java.lang.Boolean.FALSE)
        val metadataRepoLoaderCallback = BridgeTarget(this, instance, state, 15.toByte())
        val handler: Handler = MainLooperHandler.create()
        Objects.requireNonNull(handler)
        val mainHandlerExecutor = HandlerExecutor(handler, 2.toByte())
        val registration = ListenerRegistration()
        registration.callback = metadataRepoLoaderCallback
        registration.executor = mainHandlerExecutor
        (instance.lock as ReadWriteLock).writeLock().lock()
        try {
            if (instance.state == 1) {
                mainHandlerExecutor.execute(RegistrationRunnable(registration))
            } else if (instance.state == 2) {
                val loadFailException = IllegalStateException(
                    "Initialization failed prior to registering this callback, please add an initialization callback to the EmojiCompat.Config instead to see the cause."
                )
                mainHandlerExecutor.execute(RegistrationRunnable(registration, loadFailException))
            } else {
                instance.callbacks.add(registration)
            }
        } finally {
            (instance.lock as ReadWriteLock).writeLock().unlock()
        }
        return state
    }

    override fun toString(): String {
        return when (tag.toInt()) {
            // Only tag 1 has a custom name; every other tag prints as the default object string.
            1 -> "Bradford"
            else -> super.toString()
        }
    }

    /**
     * Formats the instant as a UTC calendar date, for example 0 ms gives "1970-01-01".
     */
    @Synchronized
    fun formatDate(millis: Long): String {
        return Date(millis).toInstant().atOffset(ZoneOffset.UTC).toLocalDateTime()
            .format(DateTimeFormatter.ISO_LOCAL_DATE)
    }

    /**
     * Tries a fixed list of named providers in order and returns the first successful create,
     * keeping the first GeneralSecurityException met.
     */
    @Throws(GeneralSecurityException::class)
    fun getCipher(s: String): Any? {
        var providers: List<Provider> = Collections.emptyList()
        val factory = value as ProviderEngine
        if (RuntimeCheck.isAndroid()) {
            val providerNames = arrayOf("AndroidOpenSSL", "GmsCore_OpenSSL", "Conscrypt")
            val found = ArrayList<Provider>()
            for (index in 0 until 3) {
                val provider = Security.getProvider(providerNames[index])
                if (provider != null) {
                    found.add(provider)
                }
            }
            providers = found
        } else if ("The Android Project" == System.getProperty("java.vendor")) {
            val providerNames = arrayOf("AndroidOpenSSL", "GmsCore_OpenSSL")
            val found = ArrayList<Provider>()
            for (index in 0 until 2) {
                val provider = Security.getProvider(providerNames[index])
                if (provider != null) {
                    found.add(provider)
                }
            }
            providers = found
        }

        var lastException: GeneralSecurityException? = null
        for (provider in providers) {
            try {
                return factory.create(s, provider)
            } catch (e: GeneralSecurityException) {
                if (lastException == null) {
                    lastException = e
                }
            }
        }

        // On Android, failing all providers throws with that first exception as the cause, which
        // is null when no named provider was found; elsewhere the factory is called without a
        // provider.
        if (RuntimeCheck.isAndroid()) {
            throw GeneralSecurityException("No good Provider found.", lastException)
        }
        // Try without any provider.
        return factory.create(s, null)
    }

    /**
     * Returns the first key whose set holds the date; getAll gives no fixed order, so with the
     * date under several keys any of them may come back.
     */
    fun findDateForKey(formattedDate: String): String? {
        synchronized(this) {
            for (entry in (value as SharedPreferences).all.entries) {
                val entryValue = entry.value
                if (entryValue is Set<*>) {
                    for (date in entryValue) {
                        if (formattedDate == date as String) {
                            return entry.key
                        }
                    }
                }
            }
            return null
        }
    }

    /**
     * Shrinks the packed size by the insets and then moves the origin by (left, top); for example
     * 100 by 50 with insets 10, 5, 10, 5 gives 80 by 40 and a translation of (10, 5).
     */
    fun setBoundsSize(left: Float, top: Float, right: Float, bottom: Float) {
        val target = value as BridgeTarget
        val matrix = target.transformTarget()
        val newWidth = Float.fromBits((target.packedSize() shr 32).toInt()) - (right + left)
        val newHeight = Float.fromBits((target.packedSize() and 0xffffffffL).toInt()) - (bottom + top)
        val updatedSize = (newWidth.toRawBits().toLong() shl 32) or (newHeight.toRawBits().toLong() and 0xffffffffL)
        // A negative or NaN width or height fails the >= 0 test and goes to ArgumentChecks.raise.
        if (!(Float.fromBits((updatedSize shr 32).toInt()) >= 0.0f) || !(Float.fromBits((updatedSize and 0xffffffffL).toInt()) >= 0.0f)) {
            ArgumentChecks.raise("Width and height must be greater than or equal to zero")
        }
        target.updateSize(updatedSize)
        matrix.translate(left, top)
    }

    /**
     * Tells the manager's listener that the service is disconnected.
     */
    fun notifyDisconnected() {
        ((value as PurchaseManager).listener as StatusCallback).onStatus(ConnectionStatus.SERVICE_DISCONNECTED)
    }

    companion object {
        /**
         * Holds the lazily created shared holder, which stays replaceable because the field is a
         * public var.
         */
        @JvmField
        var instance: TypedHolder? = null

        @JvmField
        val DEFAULT_OPTIONS = OptionSet(0, false, false, 0, 0)

        /**
         * Tag 1 is the only tag with a custom toString, so this holder of a nine-element float
         * array prints as its name.
         */
        @JvmField
        val BRADFORD = TypedHolder(
            floatArrayOf(
                0.8951f, -0.7502f, 0.0389f,
                0.2664f, 1.7135f, -0.0685f,
                -0.1614f, 0.0367f, 1.0296f
            ),
            1.toByte()
        )

        /**
         * These holders all use tag 2 and differ only in the mapper, transformer or factory they
         * wrap.
         */
        @JvmField
        val MAPPER_FIRST = TypedHolder(ValueMapper(26.toByte()), 2.toByte())

        @JvmField
        val MAPPER_SECOND = TypedHolder(ValueMapper(27.toByte()), 2.toByte())

        @JvmField
        val MULTI_FACTORY_HOLDER = TypedHolder(MultiFactory(28.toByte()), 2.toByte())

        @JvmField
        val TRANSFORMER_SECOND = TypedHolder(ValueTransformer(27.toByte()), 2.toByte())

        @JvmField
        val TRANSFORMER_FIRST = TypedHolder(ValueTransformer(26.toByte()), 2.toByte())

        @JvmField
        val EMPTY_INFO_FACTORY = BasicInfoFactory(1.toByte())

        @JvmField
        val EMPTY_LITE_FACTORY = EmptyLiteInfoFactory()

        /**
         * Creates the tag-0 holder with a null value on first call and hands the same one back
         * afterwards, all under the class lock.
         */
        @JvmStatic
        fun getInstance(): TypedHolder {
            synchronized(TypedHolder::class.java) {
                var current = instance
                if (current == null) {
                    current = TypedHolder(0.toByte(), false)
                    instance = current
                }
                return current
            }
        }
    }
}
