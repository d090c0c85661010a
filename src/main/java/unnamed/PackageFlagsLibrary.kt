// The merged library class that shared its name with the app's PackageFlags helpers; out of the build.
package unnamed

import android.app.Activity
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.view.accessibility.AccessibilityNodeInfo
import androidx.work.WorkerParameters
import androidx.work.impl.WorkDatabase
import com.nordator.appkiller.services.ScheduleService
import java.io.FileInputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.text.SimpleDateFormat
import java.util.AbstractSet
import java.util.Arrays
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * One class serves many roles through its interfaces; `kind` picks the behaviour where a method
 * branches on it, and the companion creates one shared instance per kind.
 */
class PackageFlags(@JvmField val kind: Byte) : DensitySource, WindowBoundsProvider, DefaultValueProvider, LayoutDirectionProvider, ReadableFromStream, WorkerFactoryHook, SizeProvider, ObjectWriter, DefaultSizeSource, EqualityChecker {

    /**
     * Every kind returns the same shared unitSize pair of 1f and 1f.
     */
    override fun getPolicy(): DensityScope = PackageFlags.unitSize
    /**
     * Uses ==, so two nulls match and non-null values compare by equals.
     */
    override fun matches(first: Any?, second: Any?): Boolean = first == second
    /**
     * Reads the bounds through reflection on Configuration. Only the four reflection failures are
     * logged and sent to the legacy lookup; any other exception is rethrown.
     */
    override fun getWindowBounds(activity: Activity): Rect {
        // The configuration is read outside the try, so a failure here propagates instead of
        // reaching the legacy fallback.
        val configuration = activity.resources.configuration
        return try {
            // getDeclaredField searches only Configuration itself, not its superclasses, and
            // isAccessible is needed because the field is not public.
            val winCfgField = Configuration::class.java.getDeclaredField("windowConfiguration")
            winCfgField.isAccessible = true

            val winCfg = winCfgField.get(configuration)
            // getBounds is looked up on the runtime class of the value read from the field, not on
            // a compile-time type.
            val bounds = winCfg.javaClass.getDeclaredMethod("getBounds").invoke(winCfg) as Rect
            // Returns a fresh Rect, so callers that change it do not touch the Rect held inside
            // the configuration.
            Rect(bounds)}
        catch (e: Exception) {
            if (e is NoSuchFieldException || e is NoSuchMethodException
                || e is IllegalAccessException
                || e is InvocationTargetException) {
                Log.w(WindowBoundsLog.TAG, e)
            }
            else throw e
            // Reflection is unavailable, fall back to the older bounds lookup
            LegacyBoundsHelper.instance.getWindowBounds(activity)
        }
    }
    /**
     * Every kind returns this same constant.
     */
    override fun getDefaultSize(): Long = 9205357640488583168L
    override fun toString(): String {
        // Only kind 22 has its own name; every other kind uses the default Object text.
        when (this.kind) {
            22.toByte() -> {return "StructuralEqualityPolicy"}
        }
        return super.toString()
    }

    override fun createExecutor(registry: ServiceHub): Any {
        // Kinds 8 and 9 each take the executor registered under their own qualifier; every other
        // kind, including unnamed ones, falls back to the ThreadProvider executor.
        when (this.kind) {
            8.toByte() -> {
                val executor = registry.get(QualifiedKey(VersionProvider::class.java, Executor::class.java))
                // Kind 8 differs from kind 9 only in the qualifier class of the key it asks the
                // registry for.
                return ExecutorBridge.asDispatcher(executor as Executor)
            }
            9.toByte() -> {
                val executor = registry.get(QualifiedKey(ClockProvider::class.java, Executor::class.java))
                return ExecutorBridge.asDispatcher(executor as Executor)
            }
            else -> {
                val executor = registry.get(QualifiedKey(ThreadProvider::class.java, Executor::class.java))
                return ExecutorBridge.asDispatcher(executor as Executor)
            }
        }
    }

    /**
     * The reader's input must be a ReaderImpl, or the cast throws ClassCastException. The index is
     * passed through unchanged.
     */
    override fun readFixed32(reader: Reader, index: Int): Long = (reader.input as ReaderImpl).readLongAt(index)
    /**
     * Loading or constructing the worker logs the failure and rethrows it unchanged. The class
     * needs a (Context, WorkerParameters) constructor.
     */
    fun createWorker(context: Context, className: String, workerParams: WorkerParameters): ListenableWorkerBase? {
        // asSubclass throws ClassCastException when the class is not a ListenableWorkerBase, so
        // that case is also logged as an invalid class.
        val workerClass = try {Class.forName(className).asSubclass(ListenableWorkerBase::class.java)}
                catch (th: Throwable) {
                    WorkLogger.get().error(WorkerFactoryLog.TAG, "Invalid class: $className", th)
                    throw th
                }
        val worker = try {
            // getDeclaredConstructor needs exactly the (Context, WorkerParameters) parameters. A
            // missing constructor, an inaccessible one or an exception thrown inside it all reach
            // the catch below.
            workerClass.getDeclaredConstructor(Context::class.java, WorkerParameters::class.java).newInstance(context, workerParams)
        } catch (th: Throwable) {
            WorkLogger.get().error(
                WorkerFactoryLog.TAG,
                "Could not instantiate $className",
                th
            )
            throw th
        }
        // A worker that has already been used is rejected, so each call must hand back a new
        // instance.
        if (!worker.used) return worker
        // javaClass.name here names the factory's own runtime class, not the worker's.
        throw IllegalStateException("WorkerFactory (${javaClass.name}) returned an instance of a ListenableWorker ($className) which has already been invoked. createWorker() must always return a new instance of a ListenableWorker.")
    }

    /**
     * Each call builds a new PreferencesState, so callers do not share one default object.
     */
    override fun getDefaultValue(): Any = PreferencesState(true)
    override fun getLayoutDirection(): LayoutDirection = ltr
    override fun clearState(state: ClearableState) {
        state.clear()
    }

    /**
     * Returns false for every pair of arguments.
     */
    override fun neverEqualOverride(prevW: Any?, newW: Any?): Boolean = false

    /**
     * The shared DEFAULT store is never written to. A message that still points at it gets its own
     * mutable store, starting with room for 8 entries, before anything is added.
     */
    fun getMutableUnknownFields(obj: Any): UnknownFieldStore {
        // Any object that is not a Holder2 throws ClassCastException here.
        val message = obj as Holder2
        var unknownFields = message.unknownFields
        // The === identity check means only the shared DEFAULT object is replaced; any other
        // store, even an empty one, is returned as it is.
        if (unknownFields === UnknownFieldStore.DEFAULT) {
            unknownFields = UnknownFieldStore(0, IntArray(8), arrayOfNulls<Any>(8), true)
            message.unknownFields = unknownFields
        }
        return unknownFields
    }

    @Throws(IOException::class)
    fun readUnknownField(depth: Int, reader: Reader, fields: Any): Boolean {
        val input = reader.input as ByteInput
        // In the protobuf wire format the low three bits of a tag are the wire type and the rest
        // is the field number. For example, tag 26 is field 3 with wire type 2.
        val tag = reader.tag
        // `ushr` keeps the shift unsigned, so a tag with the top bit set still yields a
        // non-negative field number.
        val fieldNumber = tag ushr 3
        return when (tag and 7) {
            0 -> {
                reader.checkWireType(0)
                val value = input.readRawVarint()
                (fields as UnknownFieldStore).put(fieldNumber shl 3, value)
                true
            }
            1 -> {
                reader.checkWireType(1)
                val value = input.readRawLong()
                (fields as UnknownFieldStore).put(fieldNumber shl 3 or 1, value)
                true
            }
            2 -> {
                // Length-delimited values are read through the reader itself, with no
                // checkWireType call before them.
                val bytes = reader.readBytes()
                (fields as UnknownFieldStore).put(fieldNumber shl 3 or 2, bytes)
                true
            }
            // A start-group reads nested fields into their own store until the end-group tag.
            // Nesting depth is capped at 100.
            3 -> {
                // Nested fields go into this separate store, not into fields, so the group is kept
                // as one entry under its own key.
                val group = UnknownFieldStore(0, IntArray(8), arrayOfNulls<Any>(8), true)
                val groupTag = fieldNumber shl 3
                val endTag = groupTag or 4
                // The top level is depth 0. A start-group read at depth 99 gives nextDepth 100 and
                // throws, so at most 99 levels of groups nest.
                val nextDepth = depth + 1
                if (nextDepth >= 100) {
                    throw InvalidProtocolException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
                }
                // Int.MAX_VALUE from nextField marks the end of input. A false return marks the
                // end-group tag.
                while (reader.nextField() != Int.MAX_VALUE && readUnknownField(nextDepth, reader, group)) {
                }
                // The closing tag must be the same field number with wire type 4. For field 3 that
                // is 3 << 3 | 4 = 28.
                if (endTag != reader.tag) {
                    throw InvalidProtocolException("Protocol message end-group tag did not match expected tag.")
                }
                // The finished group is frozen before it is stored, so it cannot be changed
                // afterwards.
                if (group.mutable) {
                    group.mutable = false
                }
                (fields as UnknownFieldStore).put(groupTag or 3, group)
                // true tells the caller's loop to keep reading fields at its own level.
                true
            }
            4 -> {
                // An end-group at the top level has no group to close, so it is treated as corrupt
                // input.
                if (depth == 0) {
                    throw InvalidProtocolException("Protocol message end-group tag did not match expected tag.")
                }
                // false ends the enclosing group's loop without storing anything for the end tag;
                // the group code then checks reader.tag.
                false
            }
            5 -> {
                reader.checkWireType(5)
                // The 32-bit fixed value is stored under fieldNumber shl 3 or 5, which is the
                // original tag.
                val value = input.readRawInt()
                (fields as UnknownFieldStore).put(fieldNumber shl 3 or 5, value)
                true
            }
            else -> throw InvalidProtocolException.wrongWireType()
        }
    }

    /**
     * A parse failure becomes DataCorruption, with the original exception kept as the cause.
     */
    override fun readFrom(stream: FileInputStream): Any {
        // Despite its name, this holds the parsed ProtoStore; the whole stream is parsed in one
        // call.
        val outputStream: ProtoStore
        try {
            outputStream = ProtoStore.parseFrom(stream)
        } catch (en: InvalidProtocolException) {
            throw DataCorruption("Unable to parse preferences proto. Consider providing a CorruptionHandler to the DataStore factory to handle such scenarios.", en)
        }
        val preferences = PreferencesState(false)
        preferences.checkNotFrozen()
        // The first bad entry throws, so no partial preferences object is ever returned.
        for ((key, value) in outputStream.getPreferencesMap()) {
            // The raw case number goes through the ordinal lookup and the mapping table to pick
            // one of the branches below.
            val valueCase = value.getValueCaseNumber()
            // Value case 0 means the oneof is unset. It maps to -1 and is rejected like case 9.
            when (if (valueCase == 0) -1 else ValueCaseMappings.table[EnumOrdinals.ordinal(valueCase)]) {
                -1 -> throw DataCorruption("Value case is null.", null)
                1 -> preferences.set(PreferenceKey(key), value.getBoolean())
                2 -> preferences.set(PreferenceKey(key), value.getFloat())
                3 -> preferences.set(PreferenceKey(key), value.getDouble())
                4 -> preferences.set(PreferenceKey(key), value.getInteger())
                5 -> preferences.set(PreferenceKey(key), value.getLong())
                6 -> preferences.set(PreferenceKey(key), value.getString())
                7 -> {
                    val preferenceKey = PreferenceKey(key)
                    // The string list becomes a Set, so duplicates collapse. For example, a, a, b
                    // gives {a, b}.
                    val strings = value.getStringSet().getStringsList()
                    preferences.set(preferenceKey, strings.toSet())
                }
                8 -> {
                    val preferenceKey = PreferenceKey(key)
                    val bytes = value.getBytes().toByteArray()
                    preferences.set(preferenceKey, bytes)
                }
                // Case 9 is rejected with a different message than an unset case 0.
                9 -> throw DataCorruption("Value not set.", null)
                else -> throw NoWhenBranchMatchedException()
            }
        }
        return preferences.toPreferences()
    }

    /**
     * Each supported Kotlin type maps to one proto value kind. On any other type, the error is
     * reported and the method returns without writing anything to the stream.
     */
    override fun writeTo(preferences: Any, outputStream: OutputSink) {
        val map = (preferences as PreferencesState).asMap()
        // One builder collects every entry before anything is written to the stream.
        val storeBuilder = ProtoStore.newBuilder()
        for ((key, value) in map) {
            val keyName = (key as PreferenceKey).name

            val protoValue: ProtoValue = when (value) {
                is Boolean -> ProtoValue.newBuilder().also {
                    // Every branch calls copyOnWrite on a builder before writing to its instance.
                    // A new branch should keep that order.
                    it.copyOnWrite()
                    (it.instance as ProtoValue).setBoolean(value)
                }.build()
                is Float -> ProtoValue.newBuilder().also {
                    it.copyOnWrite()
                    (it.instance as ProtoValue).setFloat(value)
                }.build()
                is Double -> ProtoValue.newBuilder().also {
                    it.copyOnWrite()
                    (it.instance as ProtoValue).setDouble(value)
                }.build()
                is Int -> ProtoValue.newBuilder().also {
                    it.copyOnWrite()
                    (it.instance as ProtoValue).setInteger(value)
                }.build()
                is Long -> ProtoValue.newBuilder().also {
                    it.copyOnWrite()
                    (it.instance as ProtoValue).setLong(value)
                }.build()
                is String -> ProtoValue.newBuilder().also {
                    it.copyOnWrite()
                    (it.instance as ProtoValue).setString(value)
                }.build()
                is Set<*> -> ProtoValue.newBuilder().also { valueBuilder ->
                        val setBuilder = StringSetBuilder.newBuilder()
                        setBuilder.copyOnWrite()
                        (setBuilder.instance as StringSetBuilder).addAllStrings(value as Iterable<*>)
                    valueBuilder.copyOnWrite()
                    (valueBuilder.instance as ProtoValue).setStringSet(setBuilder.build() as StringSetBuilder)
                }.build()
                is ByteArray -> {
                    try {
                        ProtoValue.newBuilder().also {
                            // The byte array is copied into the proto value, so later changes to
                            // the array do not reach the stored value.
                            val bytes = ByteStrings.copyFrom(value, 0, value.size)
                            it.copyOnWrite()
                            (it.instance as ProtoValue).setBytes(bytes)}.build()
                    } catch (en: InvalidProtocolException) {
                        ErrorLog.unexpected(
                            "Expected no InvalidProtocolBufferException " +
                                    "as data UTF8 validity is not checked.", en)
                        // This return leaves writeTo entirely, so entries already converted are
                        // not written either.
                        return
                    }

                }
                else -> {
                    ErrorLog.illegalState(
                        "PreferencesSerializer does not support type: " + value.javaClass.name)
                    // Same early exit as above: one unsupported value means nothing at all is
                    // written.
                    return
                }
            } as ProtoValue
            // Keys come from a map, so each name is put once and none overwrites another.
            storeBuilder.copyOnWrite()
            (storeBuilder.instance as ProtoStore).getMutablePreferencesMap().put(keyName, protoValue)
        }
        val message = storeBuilder.build() as ProtoStore

        // The message's full encoded size decides the buffer size below.
        var size = message.getSerializedSize(null)

        // The buffer never exceeds 4096 bytes and never falls below 20. A 10-byte message gets 20
        // bytes, and a 10,000-byte message gets 4096 and is flushed in pieces.
        if (size > 4096) size = 4096
        val writer = ProtoSizeWriter()
        writer.output = outputStream
        if (size < 0) {
            KeyDispatch.illegalArgument("bufferSize must be >= 0")
            throw NullPointerException()
        }
        val max = Math.max(size, 20)
        writer.buffer = ByteArray(max)
        // The writer's limit equals the buffer's length, so it can hold max bytes before it has to
        // flush.
        writer.limit = max
        // The encoded bytes go into the writer's buffer and reach outputStream through the writer.
        message.writeMessage(writer)
        // Writes out whatever is still in the buffer after the message is encoded.
        if (writer.position > 0) {
            writer.flushBuffer()
        }
    }

    companion object {
        @JvmField
        var instance: PackageFlags? = null

        /**
         * The same Ltr value is returned by getLayoutDirection for every kind.
         */
        @JvmField
        val ltr = LayoutDirection.Ltr

        @JvmField
        val unitSize: DensityPair = DensityPair(1f, 1f)

        /**
         * Each of these vals holds one shared instance for its kind. Only kinds 8, 9 and 22 change
         * behaviour in the methods shown.
         */
        @JvmField
        val kindTwo = PackageFlags(2)
        @JvmField
        val kindThree = PackageFlags(3)

        @JvmStatic
        fun isGoogleSignedPackage(pi: PackageInfo?): Boolean {
            // A missing PackageInfo never counts as signed.
            if (pi == null) return false
            // The Play Store and Play services packages may match the full certificate set only
            // when they are system or updated system apps; otherwise only the primary set is
            // accepted. All other packages may match the full set.
            val allowAll = if ("com.android.vending" == pi.packageName || "com.google.android.gms" == pi.packageName)
                (pi.applicationInfo?.flags?: 0) and (ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0
            else true
            try {
                // The certificate set is chosen once, before any signatures are read.
                val allowed = if (allowAll) GoogleCertificates.all else GoogleCertificates.primary
                val sdk = Build.VERSION.SDK_INT
                val certificates: CertificateArrayList
                // Before API 28, only a single legacy signature is used. Zero signatures or more
                // than one give an empty list.
                if (sdk < 28) {
                    val signatures = pi.signatures
                    var bytes: ByteArray? = null
                    // A signatures array that is null or that does not hold exactly one entry
                    // leaves bytes null.
                    if (signatures != null && signatures.size == 1) {
                        bytes = signatures[0].toByteArray()
                    }
                    if (bytes != null) {
                        val elements = arrayOf<Any?>(bytes)
                        ArrayChecks.checkNotNullElements(1, elements)
                        certificates = CertificateArrayList(1, elements)
                    } else {
                        certificates = CertificateArrayList.EMPTY
                    }
                } else {
                    if (sdk < 28) {
                        throw IllegalStateException()
                    }
                    // signingInfo exists only from API 28, which is why this branch follows the
                    // SDK check.
                    val signingInfo = pi.signingInfo
                    // Multiple signers are not accepted. Otherwise every certificate in the
                    // rotation history is a candidate.
                    if (signingInfo != null && !signingInfo.hasMultipleSigners()
                        && signingInfo.signingCertificateHistory != null) {
                        // Starts with four slots; the code below grows the array as the signing
                        // history is copied in.
                        var elements = arrayOfNulls<Any>(4)
                        var count = 0
                        for (signature in signingInfo.signingCertificateHistory) {
                            val bytes = signature.toByteArray()
                            val capacity = elements.size
                            val needed = count + 1
                            // needed turns negative only when count has overflowed.
                            if (needed < 0) {
                                throw IllegalArgumentException("cannot store more than Integer.MAX_VALUE elements")
                            }
                            var newCapacity: Int
                            if (needed <= capacity) {
                                newCapacity = capacity
                            } else {
                                // Grows by about half plus one, so 4 becomes 7. If that is still
                                // too small, the next power of two is used, and overflow is capped
                                // at Int.MAX_VALUE.
                                newCapacity = (capacity shr 1) + capacity + 1
                                if (newCapacity < needed) {
                                    newCapacity = Integer.highestOneBit(count) shl 1
                                }
                                if (newCapacity < 0) {
                                    newCapacity = Int.MAX_VALUE
                                }
                            }
                            if (newCapacity > capacity) {
                                elements = elements.copyOf(newCapacity)
                            }
                            elements[count] = bytes
                            count = needed
                        }
                        // No certificates in the history gives the shared EMPTY list, which then
                        // falls back to the legacy check below.
                        certificates = if (count == 0) CertificateArrayList.EMPTY else CertificateArrayList(count, elements)
                    } else {
                        certificates = CertificateArrayList.EMPTY
                    }
                }
                if (certificates.isEmpty()) {
                    // An empty certificate list goes to the catch below, which retries with the
                    // legacy single-signature check.
                    throw IllegalArgumentException("Unable to obtain package certificate history.")
                }
                // Each certificate in the history is compared by content, using Arrays.equals,
                // against every allowed entry. The first match returns true, so any certificate in
                // the rotation history can pass.
                val history = certificates.elements()
                for (index in 0 until history.size) {
                    val bytes = history[index] as ByteArray
                    val iterator = allowed.listIterator(0)
                    while (iterator.hasNext()) {
                        if (Arrays.equals(bytes, iterator.next() as ByteArray)) return true
                    }
                }
                // When no certificate matches, the method returns false without trying the legacy
                // check.
                return false
            } catch (ignored: IllegalArgumentException) {
                // The overflow check above also throws IllegalArgumentException, so it lands in
                // this same fallback.
                Log.i("GoogleSignatureVerifier", "package info is not set correctly")
                // The fallback checks every entry when allowAll is true, and otherwise only the
                // first entry.
                return (if (allowAll) findMatchingSignature(pi, *GoogleCertificates.entries)
                else findMatchingSignature(pi, GoogleCertificates.entries[0])) != null
            }
        }

        @JvmStatic
        fun findMatchingSignature(packageInfo: PackageInfo, vararg anotherwisest: GoogleSigs): GoogleSigs? {
            // Only the legacy signatures field is read. A null array gives null.
            val signatures = packageInfo.signatures
            if (signatures != null) {
                // Any count other than one returns null, including an empty array.
                if (signatures.size != 1) {
                    Log.w("GoogleSignatureVerifier", "Package has more than one signature.")
                    return null
                }
                // The single signature's bytes are wrapped and compared with equals against each
                // candidate in order; the first equal candidate is returned.
                val wrapping = SignatureWrapper(signatures[0].toByteArray())
                for (sig in anotherwisest) {
                    if (sig.equals(wrapping)) return sig
                }
            }
            return null
        }

        @JvmField
        val kindFive = PackageFlags(5)
        @JvmField
        val kindSix = PackageFlags(6)
        @JvmField
        val kindSeven = PackageFlags(7)
        @JvmField
        val priorityZero = VersionHolder(0)
        @JvmField
        val priorityOne = VersionHolder(1)
        @JvmField
        val priorityTwo = VersionHolder(2)
        @JvmField
        val kindEight = PackageFlags(8)
        @JvmField
        val kindNine = PackageFlags(9)
        @JvmField
        val kindTen = PackageFlags(10)
        @JvmField
        val kindEleven = PackageFlags(11)
        @JvmField
        val kindTwelve = PackageFlags(12)
        @JvmField
        val kindThirteen = PackageFlags(13)
        @JvmField
        val kindFourteen = PackageFlags(14)
        @JvmField
        val kindFifteen = PackageFlags(15)
        @JvmField
        val kindSixteen = PackageFlags(16)
        @JvmField
        val kindSeventeen = PackageFlags(17)
        @JvmField
        val kindEighteen = PackageFlags(18)
        @JvmField
        val kindNineteen = PackageFlags(19)
        @JvmField
        val kindTwentyOne = PackageFlags(21)
        @JvmField
        val kindTwentyTwo = PackageFlags(22)
        @JvmField
        val typeTwo = KeyDispatch(2)
        @JvmField
        val typeThree = KeyDispatch(3)
        @JvmField
        val typeTen = KeyDispatch(10)
        @JvmField
        val kindTwentySeven = PackageFlags(27)
        @JvmField
        val kindTwentyEight = PackageFlags(28)
        @JvmField
        val kindTwentyNine = PackageFlags(29)

        /**
         * Does the same for Holder and Sink that getMutableUnknownFields does for Holder2 and
         * UnknownFieldStore: the shared DEFAULT is replaced by a new store before it is returned.
         */
        @JvmStatic
        fun getUnknownFieldsOf(obj: Any): Sink {
            val message = obj as Holder
            var unknownFields = message.unknownFields
            if (unknownFields === Sink.DEFAULT) {
                unknownFields = Sink(0, IntArray(8), arrayOfNulls<Any>(8), true)
                message.unknownFields = unknownFields
            }
            return unknownFields
        }

        @JvmStatic
        @Throws(IOException::class)
        fun skipField(depth: Int, reader: Reader, sink: Any): Boolean {
            // Same wire-type dispatch as readUnknownField, but where that method throws, this one
            // calls ErrorLog and returns false.
            val input = reader.input as ByteReader
            val tag = reader.tag
            val fieldNumber = tag ushr 3
            return when (tag and 7) {
                0 -> {
                    reader.requireWireType(0)
                    val value = input.readRawVarint64()
                    (sink as Sink).storeField(fieldNumber shl 3, value)
                    true
                }
                1 -> {
                    reader.requireWireType(1)
                    val value = input.readRawLittleEndian64()
                    (sink as Sink).storeField(fieldNumber shl 3 or 1, value)
                    true
                }
                2 -> {
                    val bytes = reader.readByteString()
                    (sink as Sink).storeField(fieldNumber shl 3 or 2, bytes)
                    true
                }
                3 -> {
                    // Nested fields collect in this separate sink and are stored only if the group
                    // closes properly.
                    val group = Sink(0, IntArray(8), arrayOfNulls<Any>(8), true)
                    val groupTag = fieldNumber shl 3
                    val nextDepth = depth + 1
                    // The depth limit is the same as in readUnknownField: a start-group read at
                    // depth 99 is refused.
                    if (nextDepth < 100) {
                        while (reader.readFieldNumber() != Int.MAX_VALUE && skipField(nextDepth, reader, group)) {
                        }
                        // When the closing tag does not match, the collected group is dropped and
                        // nothing is stored.
                        if ((groupTag or 4) == reader.tag) {
                            if (group.mutable) {
                                group.mutable = false
                            }
                            (sink as Sink).storeField(groupTag or 3, group)
                            true
                        } else {
                            ErrorLog.invalidProtocol("Protocol message end-group tag did not match expected tag.")
                            false
                        }
                    } else {
                        ErrorLog.invalidProtocol("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
                        false
                    }
                }
                4 -> {
                    // Inside a group, false ends the enclosing loop, and the caller then checks
                    // the end tag.
                    if (depth != 0) {
                        // Inside a group, false ends the enclosing loop, and the caller then
                        // checks the end tag.
                        false
                    } else {
                        ErrorLog.invalidProtocol("Protocol message end-group tag did not match expected tag.")
                        false
                    }
                }
                5 -> {
                    reader.requireWireType(5)
                    val value = input.readRawLittleEndian32()
                    (sink as Sink).storeField(fieldNumber shl 3 or 5, value)
                    true
                }
                else -> {
                    // Wire types 6 and 7 have no meaning in the format and land here.
                    ErrorLog.invalidWireType()
                    false
                }
            }
        }
    }
}
