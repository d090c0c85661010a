// The library cases of the merged dispatcher PackageScanCoroutine, out of the build.
package unnamed

import dramerex.`is`
import dramerex.bi1
import dramerex.c11
import dramerex.c20
import dramerex.en
import dramerex.et2
import dramerex.i24
import dramerex.ko
import dramerex.pc4
import dramerex.q
import dramerex.vs2
import dramerex.yj3
import androidx.compose.runtime.monotonicFrameClock
import java.time.LocalDate
import java.util.Collections
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.firstOrNull

        // Any taskId outside 0..16 falls through to scanQueue. Each branch casts taskInput, so a
        // mismatched input type throws ClassCastException.
            2 -> scanFlow(taskInput as ObservedSource)
            /**
             * scanReceive never returns by itself: its loop has no exit, so this case runs until
             * its coroutine is cancelled or a call inside the loop throws.
             */
            6 -> scanReceive(taskInput as FrameSyncState)
            7 -> scanPointer(taskInput as PointerInputNode)
            9 -> scanPrefetch(taskInput as pc4)
            10 -> scanSettings(taskInput as ko)
            11 -> scanTimeout(taskInput as et2)
            12 -> scanWait(taskInput as i24)
            13 -> scanShow(taskInput as c11)
            14 -> scanHint(taskInput as bi1)
            15 -> scanPrewarm(taskInput as vs2)
            16 -> scanCldFetch(taskInput as c20)
            else -> scanQueue(taskInput as yj3)
    /**
     * No change is collected before the ready signal arrives. collect then keeps this case
     * suspended for as long as the changes flow emits. ChangeCollector gets the tag 2, the same
     * number as this case's taskId.
     */
    private suspend fun scanFlow(source: ObservedSource) {
        // Waits until the source is ready, then follows its changes, keeping only the latest one.
        (source.readyGate.signal as SignalAwaiter).await()
        // With a conflated buffer, a slow collector never queues old changes and only sees the
        // newest one.
        source.snapshot().changes
            .buffer(Channel.CONFLATED)
            .collect(ChangeCollector(source, 2))
    }

    private suspend fun scanReceive(state: FrameSyncState) {
        // Waits for a request, then for the next frame, before updating the target.
        while (true) {
            // When requests is null, the safe call skips the wait, so the loop moves straight on
            // to the target check without suspending on a request.
            state.requests?.receive()
            // With no target, the request is used up without waiting for a frame.
            if (state.target != null) {
                // The frame clock comes from the coroutine context, so this case must run in a
                // context that has a MonotonicFrameClock. withFrameNanos suspends until that
                // clock's next frame.
                coroutineContext.monotonicFrameClock.withFrameNanos(FrameAdapter(FrameCallback(1), 1))
                // Target is read again after the frame, since it may have changed while waiting.
                val target = state.target
                if (target != null) {
                    (target as FrameTargetImpl).update()
                }
            }
        }
    }

    /**
     * The node's pointer handler becomes the receiver in scope, and the node itself is invoked
     * inside that scope.
     */
    private suspend fun scanPointer(node: PointerInputNode) {
        with(node.pointerInputEventHandler) {
            node.invoke()
        }
    }

    /**
     * pc4.c runs first. Then the list is read under the "gads:webview_prefetch_resources_url_list"
     * key with the default given here, cast to a list of strings, and handed to pc4.a.
     */
    private suspend fun scanPrefetch(state: pc4) {
        pc4.c(state)
        val urls = state.c.a(
            "gads:webview_prefetch_resources_url_list",
            listOf(
                "ExampleCo", "ExampleCo",
                "https://www.googletagservices.com/activeview/js/current/lidar.js?cache=r20110914",
            ),
            `is`.`a$16`,
        ) as List<String>
        pc4.a(state, urls)
    }

    /**
     * Reads the first stored settings entry, checks it, parses its JSON into a SettingsPayload,
     * and gives the entry and the payload to state.a.
     */
    private suspend fun scanSettings(state: ko) {
        val data = (state.b.a.get() as SettingsStore).data
        // firstOrNull reads only the first emission of the store. Nothing is done if the store
        // emits nothing.
        val entry = data.firstOrNull() as en? ?: return
        // This value serves only the emptiness check; the parse below calls entry.B() again.
        val json = entry.B()
        // Entries with empty JSON, or with C() below 2, are ignored.
        if (json.length == 0 || entry.C() < 2) return
        // The expiry check runs only when this flag is on, and the flag defaults to false.
        if ((state.d.a("gads:app_settings_expiry_check_on_init:enabled", false, `is`.a) as Boolean) &&
            !state.a(entry)
        ) {
            // With the flag on, an entry that state.a(entry) rejects stops here, before any
            // parsing.
            return
        }
        var settings: SettingsPayload? = null
        try {
            val parsed = JsonParser().parse(entry.B(), TypeReference(SettingsPayload::class.java))
            settings = parsed as SettingsPayload
        } catch (e: Exception) {
            // On a parse failure, the exception's message is recorded, or its class name when the
            // message is null, and settings stays null.
            ErrorReporter.forException(e).messages.add(e.message ?: e.javaClass.name)
        }
        if (settings == null) return
        // This call is reached only when parsing produced a payload.
        state.a(entry, settings)
    }

    /**
     * et2.a runs only after the full wait of state.a.C0; a cancellation during the delay means it
     * never runs.
     */
    private suspend fun scanTimeout(state: et2) {
        delay(state.a.C0)
        et2.a(state)
    }

    /**
     * e.a() is called first and d.a() second; neither is skipped.
     */
    private suspend fun scanWait(state: i24) {
        state.e.a()
        state.d.a()
    }

    private suspend fun scanShow(state: c11) {
        // The wait defaults to 3000 ms unless the flag overrides it.
        val timeout = state.e.a(
            "gads:timeout_for_show_call_succeed:ms",
            3000.milliseconds,
            `is`.`a$19`,
        ) as Duration
        delay(timeout)
        // If m is already set, the show succeeded in time and nothing else happens.
        if (state.m.get()) return
        // After the message is logged, e() and then c() are called, in that order.
        q.c("Full screen Activity took too long to start.", null)
        state.e()
        state.c()
    }

    /**
     * bi1.a is called only when info.A() is true, and it gets info.v() and a null payload.
     */
    private suspend fun scanHint(state: bi1) {
        val info = bi1.b(state)
        if (!info.A()) return
        bi1.a(state, info.v(), null as SettingsPayload?)
    }

    private suspend fun scanPrewarm(state: vs2) {
        // The connection is held for 180 s by default before vs2.a runs.
        val duration = state.c.a(
            "gads:play_prewarm_manager_connection_duration",
            180.seconds,
            `is`.`a$23`,
        ) as Duration
        delay(duration)
        // If the coroutine is cancelled during the wait, vs2.a never runs.
        vs2.a(state)
    }

    private suspend fun scanCldFetch(state: c20) {
        // The fetch on a cache hit waits 60 s by default. It then runs on the context state.c.
        val fetchDelay = state.m.a("gads:cld_fetch_delay_on_cache_hit", 60.seconds, `is`.`a$23`) as Duration
        delay(fetchDelay)
        // ConfigFetchBlock gets the state, true and two nulls. Because withContext waits for the
        // block, this case ends only when the fetch finishes on state.c.
        withContext(state.c, ConfigFetchBlock(state, true, null, null))
    }

    private suspend fun scanQueue(state: yj3) {
        // Runs queued tasks one at a time; a failing task is reported and the queue goes on.
        while (true) {
            // If the channel is closed, receive throws outside the try block, which ends the loop.
            val task = state.b.receive() as suspend () -> Any?
            try {
                // One task's failure is logged and the next task still runs.
                task()
            } catch (e: Throwable) {
                // Throwable is caught, not only Exception, so any error a task throws is passed
                // with this message to state.a.a.
                state.a.a("Exception caught executing serial event queue task", e)
            }
        }
    }

