/*
 * Holds the state for one of two suspendable jobs, chosen by constructor. The first constructor
 * stores a guard, priority, block and receiver for collectMode0, and the second stores a checker,
 * two counters, a flag stream and a scope for collectMode1. Fields are untyped and cast back at
 * use, so each collect method needs the fields set by its own constructor.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

class ScopedFlowCollector {
    private var mode: Int = 0
    private var priority: Any? = null
    private var guard: Any? = null
    private var block: Any? = null
    private var receiver: Any? = null
    private var checker: Any? = null
    private var latestCount: Any? = null
    private var handledCount: Any? = null
    private var unlocked: Any? = null
    private var context: Any? = null
    private var optionsProvider: Any? = null
    private var tracker: Any? = null
    private var source: Any? = null
    private var scope: Any? = null

    constructor(
        repository: GuardPriority,
        lifecycleOwner: MutationGuard,
        coroutineScope: suspend (Any?) -> Any?,
        navState: Any?
    ) {
        this.mode = 0
        this.priority = repository
        this.guard = lifecycleOwner
        this.block = coroutineScope
        this.receiver = navState
    }

    constructor(
        nextKey: ConditionChecker,
        prefetchKey: LatestCount,
        key_indices: HandledCount,
        it: ValueStream,
        context: Context,
        itemHeightMap: ValueProvider,
        position: PositionTracker,
        url: PositionSource,
        scope: CoroutineScope
    ) {
        mode = 1
        checker = nextKey
        latestCount = prefetchKey
        handledCount = key_indices
        unlocked = it
        this.context = context
        optionsProvider = itemHeightMap
        tracker = position
        source = url
        this.scope = scope
    }

    suspend fun collectMode0(scope: CoroutineScope): Any? {
        val lifecycleOwner = guard as MutationGuard
        // The entry is tied to the caller's Job and installed before the lock is taken.
        val childJob = GuardEntry(priority as GuardPriority, scope.coroutineContext[Job]!!)
        lifecycleOwner.install(childJob)
        val subscriptionHandle = lifecycleOwner.lock
        val coroutineScope = block as suspend (Any?) -> Any?
        subscriptionHandle.acquire()
        try {
            val result = try {
                coroutineScope.invoke(receiver)
            } finally {
                // Clears the current entry only if it is still this one, so an entry installed by
                // a later call is kept, and this runs before the lock is released even when the
                // block throws.
                lifecycleOwner.current.compareAndSet(childJob, null)
            }
            return result
        } finally {
            subscriptionHandle.release(null)
        }
    }

    suspend fun collectMode1(state: ScreenState) {
        val key_indices = handledCount as HandledCount
        val prefetchKey = latestCount as LatestCount
        val it = unlocked as ValueStream
        // Ordinal 0 cancels the stored scope, ordinal 4 goes on to the check, and any other state
        // returns with nothing changed.
        when (state.ordinal) {
            0 -> {
                (scope as CoroutineScope).cancel(null)
                return
            }

            4 -> {}

            else -> return
        }
        // When nothing new has arrived and the flag is already true, the check is skipped; latest
        // 3 and handled 3 only re-record 3.
        if (prefetchKey.value <= key_indices.value && it.value as Boolean) {
            key_indices.value = prefetchKey.value
            return
        }
        val options = (optionsProvider as ValueProvider).get() as CheckOptions
        val granted = (checker as ConditionChecker).check(context as Context, options) as Boolean
        // True is emitted at most once per false flag, and only when the condition is granted.
        if (!(it.value as Boolean) && granted) {
            it.emit(true)
            (tracker as PositionTracker).update((source as PositionSource).current)
        }
        key_indices.value = prefetchKey.value
    }
}
