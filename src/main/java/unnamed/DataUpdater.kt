/*
 * Runs a caller's transform on the value in dataRef while holding scope's lock, and writes and
 * stores the result only when it differs from the current value, then returns the value held
 * afterward.
 */
package unnamed

class DataUpdater(
    private val scope: AsyncLock,
    private val initState: BooleanFlag,
    private val dataRef: FieldHolder,
    private val migrator: StoreWriter
) {
    suspend fun updateData(transform: DataTransform): Any? {
        scope.lock()
        val result = try {
            if (initState.value) {
                throw IllegalStateException("InitializerApi.updateData should not be called after initialization is complete.")
            }
            val current = dataRef.value
            val transformed = transform.invoke(current)
            if (transformed != dataRef.value) {
                migrator.writeData(transformed, false)
                dataRef.value = transformed
            }
            dataRef.value
        } catch (e: Throwable) {
            scope.unlock(null)
            throw e
        }
        scope.unlock(null)
        return result
    }
}
