/*
 * Runs one of two suspendable bodies as a hand-written coroutine state machine, chosen by the
 * useFrameworkLoop byte. With 0 it checks through the kk3 scope whether an entry exists for the
 * key, creates one when the check returns false, then passes the stored entry and the check result
 * to the j61 block. Otherwise it repeatedly evaluates a poll expression in the isolate, parses the
 * returned JSON batch and routes each message by its type, until the scope is inactive or the
 * isolate's generation no longer matches. Between suspensions the label lives in failure, the
 * scope in wrapper and a saved flag in resumed, so each resume must re-enter invokeSuspend on the
 * same instance.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import java.util.concurrent.CancellationException

/**
 * Constructor values are read only by the branch that useFrameworkLoop selects, and each branch
 * casts them to different types, so containerId, for example, is a Context in one mode and a
 * sandbox in the other.
 */
class NativeMessageLoopCoroutine(
    @JvmField val containerId: Any?,
    @JvmField val ownerId: Any?,
    @JvmField val status: Any?,
    @JvmField val deviceId: Any?,
    @JvmField val tag: Any?,
    completion: da0?,
    @JvmField val useFrameworkLoop: Byte
) : zu3(2, completion), h61 {

    // Resume point of the state machine
    @JvmField
    var failure: Byte = 0

    /**
     * Holds the scope across suspension points; create stores the invoke argument here, and the
     * session branch clears it before its final call.
     */
    @JvmField
    var wrapper: Any? = null

    /**
     * Keeps a Boolean across suspensions: the check result in the session branch, and whether a
     * loop failure was already logged in the polling branch.
     */
    @JvmField
    var resumed: Boolean = false

    /**
     * Builds a fresh instance with the same constructor values, so each invoke starts at label 0
     * with value as the scope.
     */
    override fun create(completion: da0?, value: Any?): da0 {
        val instance = NativeMessageLoopCoroutine(containerId, ownerId, status, deviceId, tag, completion, useFrameworkLoop)
        instance.wrapper = value
        return instance
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The second argument is the completion and the first becomes wrapper; n94.a is passed as
        // the initial result to start from label 0.
        val instance = create(p2 as da0, p1) as NativeMessageLoopCoroutine
        return instance.invokeSuspend(n94.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = pb0.COROUTINE_SUSPENDED
        when (useFrameworkLoop.toInt()) {
            0 -> {
                // Starts a session for the key if none is running, then hands it to the block
                val key = ownerId as nk
                val ctx = containerId as Context?
                val label = failure.toInt()
                // Label 3 means block.f already suspended, so its result becomes this coroutine's
                // result once ui4.G0 has accepted it.
                if (label == 3) {
                    ui4.G0(result)
                    return result
                }
                if (label != 0 && label != 1 && label != 2) {
                    xm4.q("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                val running: Boolean
                val scope: kk3
                // Label 2 resumes after scope.c, so the check result comes back from resumed
                // rather than from result.
                if (label == 2) {
                    running = resumed
                    scope = wrapper as kk3
                    ui4.G0(result)
                } else {
                    val checked: Any?
                    if (label == 1) {
                        scope = wrapper as kk3
                        ui4.G0(result)
                        checked = result
                    } else {
                        ui4.G0(result)
                        scope = wrapper as kk3
                        // The key is derived from key.a the same way as for the final lookup, so
                        // the check and the lookup address the same entry.
                        val sessionKey = m13.e(key.a)
                        wrapper = scope
                        // Label and scope are stored before scope.a, so a suspended call resumes
                        // at label 1 with its Boolean in result.
                        failure = 1
                        checked = scope.a(ctx, sessionKey, this)
                        if (checked == suspended) {
                            return suspended
                        }
                    }
                    running = checked as Boolean
                    // Only a false check builds the xk from status, key and deviceId and passes it
                    // to scope.c; a true check goes straight to the lookup.
                    if (!running) {
                        val session = xk(status as hc1?, key, deviceId as Bundle?)
                        wrapper = scope
                        resumed = running
                        failure = 2
                        if (scope.c(ctx, session, this) == suspended) {
                            return suspended
                        }
                    }
                }
                val sessionKey = m13.e(key.a)
                // The cast to xk requires an entry under this key by now; a missing entry would
                // fail the cast.
                val session = scope.a.get(sessionKey) as xk
                val block = tag as j61
                // Clearing wrapper and moving to label 3 before the call means a suspension inside
                // block.f resumes straight into the label 3 return.
                wrapper = null
                failure = 3
                return block.f(scope, session, running, this)
            }
            else -> {
                // Polls the sandbox for native messages and dispatches them until the isolate changes
                val callbacks = status as dramerex.vm
                val isolate = ownerId as ao1
                val sandbox = containerId as dramerex.uh3
                // The generation is compared with the value mapped for the isolate on every pass;
                // if generation reads 4 and the map holds 4 the loop polls, while 5 or no entry
                // ends it.
                val generation = sandbox.H
                val logger = sandbox.f
                val isolateGenerations = sandbox.I
                var loggedFailure = false
                var scope: ob0? = null
                var polled: Any? = null
                var error: Throwable? = null
                // 0: poll, 1: dispatch the polled batch, 2: handle a failure
                var step = 0
                // Restores locals from the label: label 1 resumes with the polled JSON, label 2
                // after the retry delay, both with loggedFailure taken back from resumed.
                when (failure.toInt()) {
                    0 -> {
                        ui4.G0(result)
                        scope = wrapper as ob0?
                        loggedFailure = false
                        step = 0
                    }
                    1 -> {
                        loggedFailure = resumed
                        scope = wrapper as ob0?
                        try {
                            ui4.G0(result)
                            polled = result
                            step = 1
                        } catch (e: CancellationException) {
                            callbacks.a_3()
                            return n94.a
                        } catch (e: Throwable) {
                            error = e
                            step = 2
                        }
                    }
                    2 -> {
                        loggedFailure = resumed
                        scope = wrapper as ob0?
                        try {
                            ui4.G0(result)
                        } catch (e: Throwable) {
                            callbacks.a_3()
                            throw e
                        }
                        step = 0
                    }
                    else -> {
                        xm4.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                loop@ while (true) {
                    when (step) {
                        0 -> {
                            val active = try {
                                // If lr4.C throws, callbacks.a_3 still runs before the exception
                                // propagates.
                                lr4.C(scope)
                            } catch (e: Throwable) {
                                callbacks.a_3()
                                throw e
                            }
                            try {
                                if (!active || isolateGenerations.get(isolate) == null) {
                                    break@loop
                                }
                                val current = isolateGenerations.get(isolate) as Int?
                                val expected = generation.get()
                                if (current == null || current != expected) {
                                    break@loop
                                }
                                // The evaluation result arrives through the returned future, and
                                // the callback registered on the sandbox executor hands it to the
                                // continuation.
                                val future = isolate.c("globalThis.__pollNativeMessages();")
                                wrapper = scope
                                resumed = loggedFailure
                                // State is saved before suspending, so a resume lands at label 1
                                // with the JSON string as result.
                                failure = 1
                                val continuation = nx(1, p05.p(this))
                                continuation.t()
                                val callback = dramerex.vz(continuation, 3.toByte())
                                val executor = sandbox.a.g
                                future.a(v61(future, callback, 0.toByte()), executor)
                                // Holds either the polled value or the suspended marker; only the
                                // marker leaves invokeSuspend here.
                                polled = continuation.r()
                                if (polled == suspended) {
                                    return suspended
                                }
                                step = 1
                            } catch (e: CancellationException) {
                                break@loop
                            } catch (e: Throwable) {
                                error = e
                                step = 2
                            }
                        }
                        1 -> {
                            try {
                                val json = polled as String?
                                val batch = try {
                                    // A parse exception is logged and treated like a null batch,
                                    // which stops the loop instead of retrying.
                                    sandbox.m.c(json, j74<ap1>(ap1::class.java)) as ap1?
                                } catch (e: Exception) {
                                    logger.a("JavaScriptSandbox: Failed to parse native message", e)
                                    null
                                }
                                if (batch == null) {
                                    dramerex.q.c("Invalid native message batch from JavaScriptSandbox, stopping message loop.", null)
                                    break@loop
                                }
                                // Messages are handled in batch order; an unknown type is logged
                                // without stopping the rest of the batch.
                                for (element in batch.a) {
                                    val message = (element as op1).i()
                                    val type = message.z("type").s()
                                    val payload = message.B("payload")
                                    when (type) {
                                        "network" -> {
                                            val network = tag as dramerex.ha
                                            dramerex.f34.a(network.a as ob0, null, oe0(payload, network, isolate, null), 3)
                                        }
                                        "timer" -> callbacks.a(isolate, payload)
                                        "error" -> sandbox.a(payload)
                                        "gmsg" -> (deviceId as dramerex.vm).a(payload)
                                        else -> logger.a("JavaScriptSandbox", Exception("Unknown native message type: $type"))
                                    }
                                }
                                // After a full batch the loop polls again at once, with no delay.
                                step = 0
                            } catch (e: CancellationException) {
                                break@loop
                            } catch (e: Throwable) {
                                error = e
                                step = 2
                            }
                        }
                        else -> {
                            try {
                                // nn1 errors go to sandbox.a with a flag that is true only for ja3
                                // or a92, and end the loop.
                                if (error is nn1) {
                                    val fatal = error is ja3 || error is a92
                                    sandbox.a(isolate, fatal)
                                    break@loop
                                }
                                // ev0 errors end the loop after logging; any other error is
                                // retried only while the scope is active and the generation still
                                // matches.
                                if (error is ev0) {
                                    dramerex.q.c("Polling native messages failed, stopping message loop.", error)
                                    break@loop
                                }
                                if (lr4.C(scope) && isolateGenerations.get(isolate) != null) {
                                    val current = isolateGenerations.get(isolate) as Int?
                                    val expected = generation.get()
                                    if (current != null && current == expected) {
                                        // Only the first failure of the loop is reported
                                        if (!loggedFailure) {
                                            logger.a("JavaScriptSandbox: Message loop failure", error)
                                            loggedFailure = true
                                        }
                                        wrapper = scope
                                        resumed = loggedFailure
                                        // Label 2 is saved before the wait on uh3.P, so a resume
                                        // restarts polling at step 0 with loggedFailure kept.
                                        failure = 2
                                        if (rm1.k(dramerex.uh3.P, this) == suspended) {
                                            return suspended
                                        }
                                        step = 0
                                        continue@loop
                                    }
                                }
                                break@loop
                            } catch (e: Throwable) {
                                callbacks.a_3()
                                throw e
                            }
                        }
                    }
                }
                // Every break from the loop (inactive scope, stale generation, bad batch,
                // cancellation, handled nn1 or ev0) reaches here and runs callbacks.a_3 before
                // returning n94.a.
                callbacks.a_3()
                return n94.a
            }
        }
    }
}
