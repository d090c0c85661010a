/*
 * Suspends until the next frame and returns what onFrame gives for that frame time. The frames
 * come from a Choreographer, from a broadcast source through ip, or from another pa2 clock.
 */
package unnamed

import android.view.Choreographer
import kotlinx.coroutines.suspendCancellableCoroutine

// kind 0: frames from a Choreographer, kind 1: frames from a broadcast source,
// kind 2: another clock gated by a latch
class FrameClockElement private constructor(
    val kind: Byte,
    val frameSource: Any,
    val state: Any,
) : pa2 {
    constructor(frameSource: Choreographer, state: qf) : this(0, frameSource, state)

    constructor(action: r51) : this(1, action, ip(0.toByte()))

    /**
     * The ds latch starts with a fresh lock object, two empty lists and b set to true.
     */
    constructor(clock: pa2) : this(
        2,
        clock,
        ds().also {
            it.c = Any()
            it.a = ArrayList<Any?>()
            it.d = ArrayList<Any?>()
            it.b = true
        }
    )

    override suspend fun <R> a(onFrame: (Long) -> R): R {
        when (this.kind.toInt()) {
            0 -> {
                val state = this.state as qf
                return suspendCancellableCoroutine { continuation ->
                    val callback = rf(continuation, this@FrameClockElement, onFrame)
                    // When the shared qf wraps this same Choreographer, all waiters are gathered
                    // in state.g under the lock state.e. The flag j makes sure only one shared
                    // callback, state.k, is posted until it is cleared.
                    if (state.c == this.frameSource as Choreographer) {
                        synchronized(state.e) {
                            state.g.add(callback)
                            if (!state.j) {
                                state.j = true
                                state.c.postFrameCallback(state.k)
                            }
                        }
                        continuation.invokeOnCancellation(vd(state, callback, 1.toByte()))
                    } else {
                        (this.frameSource as Choreographer).postFrameCallback(callback)
                        continuation.invokeOnCancellation(vd(this@FrameClockElement, callback, 2.toByte()))
                    }
                }
            }

            1 -> {
                return suspendCancellableCoroutine { continuation ->
                    val awaiter = vu()
                    awaiter.a = continuation
                    awaiter.b = onFrame
                    // The handle returned by q goes to the cancellation handler, so a cancelled
                    // wait is routed through ge.
                    val job = (this.state as ip).q(
                        awaiter,
                        this.frameSource as r51,
                    )
                    continuation.invokeOnCancellation(ge(job, 2.toByte()))
                }
            }

            else -> {
                (this.state as ds).a()
                return (this.frameSource as pa2).a(onFrame)
            }
        }
    }
}
