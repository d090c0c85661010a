/*
 * Implements one flow collector whose emit behaviour is chosen by kind, with the four untyped
 * fields cast differently in each branch, so the constructor arguments must match the kind. Kind 0
 * cancels and joins the previously launched job before launching a new one for each value. Kind 1
 * starts or stops a watch from a boolean value. Kind 2 keeps three counters from input events and
 * pushes their positive-or-not flags to an indicator. Any other kind compares each incoming
 * IntArray with the previous one and emits the keys whose tracked positions changed.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class FlowCollectorTask : FlowCollector<Any?> {
    val kind: Byte
    val state: Any?
    val keys: Any?
    val counters: Any?
    val collector: Any?
    override suspend fun emit(value: Any?) {

        when(kind.toInt()) {

            0 -> {
                val h = state as FieldHolder
                val previous = h.value as Job?
                if (previous != null) {
                    previous.cancel(FlowChildCancelledException("Child of the scoped flow was cancelled"))
                    // Joining waits for the cancelled job to finish, so the old and new blocks
                    // never run at the same time.
                    previous.join()
                }
                h.value = (keys as CoroutineScope).launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = LatestTransformBlock(
                        counters as LatestTransformFlow,
                        collector as FlowCollector<Any?>,
                        value,
                        null
                    )
                )
            }

            1 -> {
                val r = value as Boolean
                val c = counters as WatchRequest
                val o = state as WatchSession
                // A true value on a detached session still takes the stop path.
                if (r && o.isAttached()) {
                    startWatch(
                        keys as WatchService,
                        o,
                        c.snapshot(),
                        collector as WatchCallback,
                        c.options
                    )
                } else {
                    stopWatch(o)
                }
            }

            2 -> {
                val o = value as InputEvent
                val c = counters as IntHolder
                val b = keys as IntHolder
                val a = state as IntHolder
                when (o) {
                    is AddFileEvent -> a.value++
                    is RemoveFileEvent -> a.value--
                    is DeleteEvent -> a.value--
                    is AddItemEvent -> b.value++
                    is RemoveItemEvent -> b.value--
                    is AddEvent -> c.value++
                    is RemoveEvent -> c.value--
                }
                // Counters can drop below zero, and only a strictly positive count sets a flag.
                // For example, one AddFileEvent then a RemoveFileEvent and a DeleteEvent leave a
                // at -1, so hasFiles is false.
                val r = a.value > 0
                val e = b.value > 0
                val l = c.value > 0
                val indicator = collector as ActivityIndicator
                // h records whether any flag changed, so at most one redraw is requested per
                // event, and none when nothing changed.
                var h = false
                if (indicator.hasFiles != r) { indicator.hasFiles = r; h = true }
                if (indicator.hasItems != e) { indicator.hasItems = e; h = true }
                if (indicator.hasEvents != l) { indicator.hasEvents = l; h = true }
                if (h) {
                    requestRedraw(indicator)
                }
            }

            else -> {
                val u = value as IntArray
                val c = keys as Array<String>
                val e = collector as FlowCollector<Any?>
                val b = state as FieldHolder
                val a = b.value
                // With no previous snapshot, the first array emits every key.
                if (a == null) {
                    e.emit(c.toSet())
                } else {
                    val d = counters as IntArray
                    val l = mutableListOf<String>()
                    for ((i, k) in c.withIndex()) {
                        val s = checkNotNull(b.value) as IntArray
                        // counters maps key index i to position d[i] in both arrays. For keys
                        // ["a","b"] and counters [3,0], "a" is reported when element 3 differs and
                        // "b" when element 0 differs.
                        val r = d[i]
                        if (s[r] != u[r]) {
                            l. add(k)
                        }
                    }
                    if (l.isNotEmpty()) {
                        val set = l.toSet()
                        e.emit(set)
                    }
                }
                // The incoming array becomes the snapshot for the next emit whether or not
                // anything was emitted.
                b.value = u
            }
        }
    }
    constructor(
        state: Any?,
        keys: Any?,
        counters: Any?,
        collector: Any?,
        kind: Byte
    ) {
        this.kind = kind
        this.state = state
        this.keys = keys
        this.counters = counters
        this.collector = collector
    }
    /**
     * Fixing kind at 3 routes every emit to the else branch.
     */
    constructor(state: FieldHolder, collector: FlowCollector<Any?>, keys: Array<String>, counters: IntArray) {
        this.kind = 3
        this.state = state
        this.collector = collector
        this.keys = keys
        this.counters = counters
    }
}
