/*
 * A single FlowCollector whose emit picks one of several behaviours by the tag byte, reading its
 * three untyped fields with different casts in each branch. The caller must pass objects whose
 * types match the chosen tag, or the casts fail with ClassCastException. Some branches keep state
 * across emissions in objects they were given, such as the interaction list for tag 0 and the flag
 * in first for tag 1. Tags 3 and 5 ignore the emitted value and share collectWhenStarted, and any
 * tag outside 0 to 7 forwards to jc5.S.
 */
package unnamed

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.withStateAtLeast
import com.nordator.appkiller.ui.activities.main.MainActivity
import java.util.Queue
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class TaggedCollector(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val tag: Byte
) : FlowCollector<Any?> {

    /**
     * Sets tag 8, which lands in the else branch of emit, so the context, rt.R(context) and a vi2
     * built around the collector become the arguments passed to jc5.S.
     */
    constructor(collector: FlowCollector<Any?>, context: CoroutineContext) :
            this(context, rt.R(context), vi2(collector, null, 12), 8)

    /**
     * Waits 100 milliseconds, then suspends until the lifecycle of first is at least RESUMED
     * before running its block, which reads the current Activity from second and passes the
     * holder's l to uj.h with it, doing nothing when l is null.
     */
    suspend fun collectWhenStarted() {
        delay(100.milliseconds)
        val lifecycle = (first as LifecycleOwner).lifecycle
        val activityState = second as qd2
        // Tag 3 reads the holder as x9 and every other tag as vw0; the two branches are otherwise
        // identical.
        if (tag == 3.toByte()) {
            val holder = third as x9
            lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {
                val activity = activityState.value as Activity
                val ad = holder.l
                if (ad != null) {
                    uj.h(ad, activity)
                }
            }
        } else {
            val holder = third as vw0
            lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {
                val activity = activityState.value as Activity
                val ad = holder.l
                if (ad != null) {
                    uj.h(ad, activity)
                }
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (tag) {
            0.toByte() -> {
                @Suppress("UNCHECKED_CAST")
                val interactions = first as ArrayList<ol1>
                // ie1, b21 and ox2 add the interaction itself; je1, c21, px2 and nx2 remove the
                // object held in their a field, and a removal that matches nothing leaves the list
                // unchanged.
                when (val interaction = value as ol1) {
                    is ie1 -> interactions.add(interaction)
                    is je1 -> interactions.remove(interaction.a)
                    is b21 -> interactions.add(interaction)
                    is c21 -> interactions.remove(interaction.a)
                    is ox2 -> interactions.add(interaction)
                    is px2 -> interactions.remove(interaction.a)
                    is nx2 -> interactions.remove(interaction.a)
                }
                // The last entry still in the list, or null once it is empty, is handed to a
                // coroutine launched in the scope from second along with third.
                val target = interactions.lastOrNull()
                (second as CoroutineScope).launch(block = k(third as d01, target, null, 19))
            }

            // Drops values until the predicate first returns false, then passes everything on
            1.toByte() -> {
                val matched = first as k23
                @Suppress("UNCHECKED_CAST")
                val downstream = second as FlowCollector<Any?>
                // Once the flag in first is set it stays set, so every later value is forwarded
                // without calling the predicate again.
                if (matched.a) {
                    downstream.emit(value)
                    return
                }
                @Suppress("UNCHECKED_CAST")
                val predicate = third as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    return
                }
                // The flag is set before forwarding, so the first value that fails the predicate
                // is itself emitted.
                matched.a = true
                downstream.emit(value)
            }

            2.toByte() -> {
                @Suppress("UNCHECKED_CAST")
                val downstream = first as FlowCollector<Any?>
                // The emitted value is ignored; each emission calls p3.F on second and third again
                // and sends that result downstream.
                val result = p3.F(second as b73, true, third as hc4)
                downstream.emit(result)
            }

            3.toByte() -> {
                collectWhenStarted()
            }

            4.toByte() -> {
                // Only t53 and u53 are handled here; any other value throws
                // NoWhenBranchMatchedException.
                when (value as v53) {
                    t53 -> {
                        val activity = (first as qd2).value as Activity?
                        val model = second as x54
                        val adHolder = model.e
                        // With no holder in model.e nothing happens and onDone is not called.
                        if (adHolder != null) {
                            val onShown = dh3(model, 23)
                            val onDone = w54(model, 2)
                            val ad = adHolder.a
                            // If the activity or ad is null or k4.v rejects the activity, onDone
                            // runs at once instead of the loader call.
                            if (activity != null && ad != null && k4.v(activity)) {
                                ad.setAdEventCallback(ik(ad, adHolder, onShown, onDone))
                                try {
                                    val listener = w3(adHolder, 1)
                                    val adLoader = ad.b
                                    val io = adLoader.j()
                                    // The listener is written under the lock on io, and before
                                    // adLoader.a(activity) is called.
                                    synchronized(io) {
                                        io.o = listener
                                    }
                                    adLoader.a(activity)
                                } catch (e: Exception) {
                                    // On failure the callback is detached and the holder's a
                                    // cleared, so a later t53 with the same holder finds a null ad
                                    // and goes straight to onDone.
                                    ad.setAdEventCallback(null)
                                    adHolder.a = null
                                    onDone.invoke()
                                }
                            } else {
                                onDone.invoke()
                            }
                        }
                    }

                    u53 -> {
                        val viewModel = third as k62
                        // The coroutine runs in the view model's own scope, so it is cancelled
                        // when that view model is cleared.
                        viewModel.viewModelScope.launch(block = i62(viewModel, null, 0))
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            5.toByte() -> {
                collectWhenStarted()
            }

            6.toByte() -> {
                when (val event = value as j3) {
                    h3 -> {
                        val activity = first as MainActivity
                        val state = third as qd2
                        val snackbar = second as vg2
                        val onComplete = gp(state, activity, snackbar, 11)
                        val consentManager = i80.e(activity.applicationContext)
                        val callback = cz1(activity, onComplete, 3)
                        // The update request runs only when k4.v accepts the activity; the
                        // canRequestAds check below runs either way.
                        if (k4.v(activity)) {
                            val appContext = activity.applicationContext
                            val builder = oj5(22)
                            val consentInformation = consentManager.a
                            val params = h91(builder)
                            val onSuccess = f80(activity, consentManager, appContext, callback)
                            val onFailure = f80(activity, consentManager, appContext, callback)
                            // The flag g is written under the lock on d; params and a timestamp
                            // are stored before the task is handed to the executor.
                            synchronized(consentInformation.d) {
                                consentInformation.g = true
                            }
                            consentInformation.i = params
                            @Suppress("UNCHECKED_CAST")
                            (consentInformation.f.f.get() as Queue<Long>).add(System.currentTimeMillis())
                            val executorHolder = consentInformation.b
                            val task = qr5(executorHolder, activity, params, onSuccess, onFailure, 0)
                            (executorHolder.c as vb5).execute(task)
                        }
                        val appContext = activity.applicationContext
                        // a() returning false gives false, b() equal to 3 defers to jj1.m on the
                        // application context, and anything else gives true; only a true result
                        // calls activity.m().m().
                        val canRequestAds = if (!consentManager.a.a()) {
                            false
                        } else if (consentManager.a.b() == 3) {
                            jj1.m(appContext)
                        } else {
                            true
                        }
                        if (canRequestAds) {
                            activity.m().m()
                        }
                    }

                    is i3 -> {
                        // i3 passes its a field to vg2.b together with 6.
                        vg2.b(second as vg2, event.a, 6)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            7.toByte() -> {
                val selected = gh((first as k44).c.value as dn3)
                val list = second as qp3
                // Iterates over a snapshot taken with toList, so removals during the loop do not
                // change which items are visited.
                for (item in list.c.toList()) {
                    if (item != selected) {
                        list.remove(item)
                    }
                }
                val map = third as uc2
                val metadata = map.a
                // A metadata array of size 3 gives lastIndex 1, so groups 0 and 1 are scanned; an
                // array shorter than 2 skips the scan entirely.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var group = 0
                    while (true) {
                        var slots = metadata[group]
                        // Only groups holding at least one full slot are visited
                        if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // count is 8 for every group before lastIndex and 7 at lastIndex: with
                            // lastIndex 1, group 0 gives (-1).inv() = 0, ushr 31 = 0, count 8,
                            // while group 1 gives 0.inv() = -1, ushr 31 = 1, count 7.
                            val count = 8 - ((group - lastIndex).inv() ushr 31)
                            for (slot in 0 until count) {
                                // A byte below 128 marks a full slot; each pass shifts slots right
                                // by 8 to bring the next slot's byte into the low bits.
                                if ((slots and 0xffL) < 128L) {
                                    val index = (group shl 3) + slot
                                    // Entries equal to selected are kept; every other one is
                                    // removed in place, with e decremented once per removal.
                                    if (map.b[index] != selected) {
                                        map.e--
                                        val meta = map.a
                                        val capacity = map.d
                                        val word = index shr 3
                                        val shift = (index and 7) shl 3
                                        // Mark the slot as deleted, also in the cloned tail group
                                        val updated = (meta[word] and (255L shl shift).inv()) or (254L shl shift)
                                        meta[word] = updated
                                        // The second write targets the slot's copy: with capacity
                                        // 15, index 2 gives ((2 - 7) and 15) + 7 = 18, word 2,
                                        // while index 10 gives 3 + 7 = 10, word 1, the same word
                                        // as the first write.
                                        meta[(((index - 7) and capacity) + (capacity and 7)) shr 3] = updated
                                        map.b[index] = null
                                    }
                                }
                                slots = slots shr 8
                            }
                            // A count of 7 occurs only at lastIndex, so this exit and the check
                            // below end the loop at the same group.
                            if (count != 8) {
                                break
                            }
                        }
                        if (group == lastIndex) {
                            break
                        }
                        group++
                    }
                }
            }

            else -> {
                // Tag 8 from the secondary constructor, and any other unlisted tag, passes the
                // context, value, second and third to jc5.S.
                jc5.S(first as CoroutineContext, value, second, third as vi2)
            }
        }
    }
}
