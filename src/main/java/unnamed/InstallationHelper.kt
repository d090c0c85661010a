/*
 * Bundles many one-method interfaces into one class, mostly as identity functions or no-ops, plus
 * byte reading, slicing and copying over se4 and byte arrays. The type byte is read only by
 * toString, and the secondary constructors fix it at 10 or 19. The companion builds a random
 * 22-character identity string from a UUID. Suspend helpers fetch an installation id and auth
 * token, and ask the work database whether named work is running or enqueued. growArray replaces
 * an immutable list field with a larger mutable copy.
 */
package unnamed

import dramerex.g20
import dramerex.se4
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.SystemClock
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.work.impl.WorkDatabase
import java.io.Serializable
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.Provider
import java.util.UUID
import javax.crypto.spec.SecretKeySpec

open class InstallationHelper(val type: Byte) : ByteReader, ByteSlicer, NumberLookup, IntArrayConsumer,
    IntTransform, ValueSink, ElapsedClock, ByteCopier, Resettable {


    open fun onRangeChanged(topLeftOffset: RangeOwner, scrollOffset: Int, viewportSize: Int) {
    }

    /**
     * Ignores the view's own position and fills the frame with the full display size at origin
     * 0,0.
     */
    open fun setDisplayRect(view: View, displayFrame: Rect) {
        val metrics = view.resources.displayMetrics
        displayFrame.set(0, 0, metrics.widthPixels, metrics.heightPixels)
    }

    override fun toString(): String {
        // Codes 15 and 22 give a key label with the hash in hexadecimal and a class name in angle
        // brackets, 16 and 17 give fixed labels, and any other code gives the default Object text.
        return when (type.toInt()) {
            15 -> "CreationExtras.Key@" + Integer.toString(this.hashCode(), 16) + "<" + Bundle::class.qualifiedName + ">"

            22 -> "CreationExtras.Key@" + Integer.toString(this.hashCode(), 16) + "<" + String::class.qualifiedName + ">"

            17 -> "ReusedSlotId"
            16 -> "SharingStarted.Eagerly"

            else -> super.toString()
        }
    }

    /**
     * Throws through ExceptionHelper when CompatUtils.isCompatible(1) is false, before the key
     * spec is built.
     */
    constructor(key: ByteArray, signer: Provider) : this(type = 10) {
        if (!CompatUtils.isCompatible(1)) {
            ExceptionHelper.throwWithMessage(
                "Cannot use AES-CMAC in FIPS-mode, as BoringCrypto "
                        + "module is not available"
            )
        }
        SecretKeySpec(key, "AES")
    }

    override fun readByte(reader: se4, i: Int): Byte {
        return reader.a(i)
    }


    /**
     * Only 0 <= start <= end <= size passes, so slice(r, 2, 5) yields three bytes; any other
     * bounds throw IndexOutOfBoundsException.
     */
    override fun slice(reader: se4, start: Int, end: Int): se4 {
        if (start >= 0 && start <= end) {
            val bytes = reader.a
            if (end <= bytes.size) {
                if (start > end || end > bytes.size) {
                    throw IndexOutOfBoundsException()
                }
                return se4(se4.a(bytes, start, end - start))
            }
        }
        throw IndexOutOfBoundsException()
    }

    override fun fromNumber(input: Int): Any {
        return g20.a(input) ?: g20.UNRECOGNIZED
    }

    companion object {
        fun identityId(): String {
            //generate a random uuid
            val uuid = UUID.randomUUID()
            // Seventeen bytes: sixteen from the UUID plus index 16, which keeps the original first
            // byte before its high nibble is overwritten, so no UUID bits are lost.
            val uuidBytes = ByteBuffer.allocate(17)
            //convert to bytes
            uuidBytes.putLong(uuid.mostSignificantBits)
            uuidBytes.putLong(uuid.leastSignificantBits)
            //get all bytes from the buffer
            val bytes = uuidBytes.array()
            //keep the first byte at the end and set the high nibble of the first byte to 0x7
            bytes[16] = bytes[0]
            // For example 0xA3 becomes 0x73: the low nibble 3 stays and the high nibble becomes 7.
            bytes[0] = ((bytes[0].toInt() and 0xf) or 0x70).toByte()
            //then turn them to base64
            return String(
                Base64.encode(bytes, 11),
                charset = Charset.defaultCharset()
            ).substring(0, 22)
        }

    }


    override fun passThrough(argument: Int): Int {
        return argument
    }


    override fun reset() {
    }

    override fun identity(arg: Int): Int {
        return arg
    }

    override fun copyRange(input: ByteArray, start: Int, length: Int): ByteArray {
        val result = ByteArray(length)
        System.arraycopy(input, start, result, 0, length)
        return result
    }


    /**
     * The token is requested before the id, and each request fails on its own, with the failure
     * logged and that field left empty, so an InstallationInfo is always returned.
     */
    suspend fun fetchInstallationId(installations: InstallationsApi): InstallationInfo {
        var installationId = ""
        val authToken: String = try {
            //get the installation auth token
            (TaskAwaits.await((installations as InstallationsClient).tokenTask()) as TokenResult).token
        } catch (e: Exception) {
            Log.w("InstallationId", "Error getting authentication token.", e)
            ""
        }

        try {
            //get the installation id
            installationId = TaskAwaits.await((installations as InstallationsClient).idTask()) as String
        } catch (e: Exception) {
            Log.w("InstallationId", "Error getting Firebase installation id .", e)
        }

        return InstallationInfo(installationId, authToken)
    }


    override fun putValue(input: Int, value: Serializable) {
    }


    override fun elapsedTime(): Long {
        return SystemClock.elapsedRealtime()
    }

    constructor(collector: ItemCollector) : this(type = 19)


    override fun consumeInts(input: IntArray) {
    }

    suspend fun isWorkRunning(
        context: Context,
        workName: String
    ): Boolean {
        val workManager = WorkManagerRegistry.getInstance(context)
        val workDatabase: WorkDatabase = workManager.workDatabase
        val taskExecutor = workManager.taskExecutor
        val query = KeyedAction(workName, 6)
        val serialRunner = taskExecutor.primary as SerialTaskRunner
        val loader = DatabaseAction(query, workDatabase, 16)
        // Loads the statuses for workName on the primary serial runner and suspends until that
        // future completes.
        val statusFuture = TaskFutures.submit(NamedTask(serialRunner, "loadStatusFuture", loader, 2))
        val operationStatus = CoroutineUtils.awaitFuture(statusFuture) as List<*>
        // An empty status list gives false.
        return operationStatus.any {
            (it as WorkStatus).state in listOf(WorkState.RUNNING, WorkState.ENQUEUED)
        }
    }


    /**
     * The field is written back only when a copy is made; an already mutable list is returned
     * unchanged.
     */
    fun growArray(arg: Long, container: Any): ProtoList {
        // Read the current list from the field.
        var newArray = UnsafeAccess.getObject(arg, container) as ProtoList

        // If the array is not mutable, clone it.
        if (!(newArray as AbstractProtoList).isMutable) {
            val currentCapacity = newArray.size
            val newCapacity =
                if (currentCapacity == 0) 10 else (currentCapacity shl 1)
            newArray = (newArray as ResizableProtoList).mutableCopyWithCapacity(newCapacity)

            // Set the property on the object to the new value.
            UnsafeAccess.putObject(arg, container, newArray)
        }
        return newArray
    }
}
