/*
 * Top-level suspend helpers that each run one coroutine step: loading widget size and options into
 * snapshot state, collecting or sharing flows, scoping a broadcast receiver around a job, polling
 * a deadline, building an action callback by reflection, draining load events, turning drag deltas
 * into scrolls and forwarding listener callbacks. The functions do not call one another. Any state
 * they share travels through the refs, holders, channels and sessions passed in, which callers
 * own.
 */
package unnamed

import dramerex.d21
import dramerex.d61
import dramerex.eg
import dramerex.fn
import dramerex.fo1
import dramerex.kf
import dramerex.lr
import dramerex.m21
import dramerex.t61
import dramerex.vh0
import dramerex.y21
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.Context
import android.os.Bundle
import android.os.Looper
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.min

suspend fun loadWidgetSize(session: PendingLoad, context: Context, size: SizeState, ready: BooleanState) {
    // Stored state is loaded only when the session holds none, and this happens before the
    // snapshot is entered.
    val loadedState = if (session.state.value == null) {
        WidgetStateLoader.load(context, StateDefinition.DEFAULT, session.key)
    } else {
        null
    }
    val current = SnapshotRegistry.current()
    // All writes below go into a nested mutable snapshot, so size, options, state and ready become
    // visible together when it is applied. A read-only current snapshot fails here.
    val snapshot = (current as? MutableStateSnapshot)?.takeNestedMutable(null, null)
        ?: error("Cannot create a mutable snapshot of a read-only snapshot")
    try {
        val previous = snapshot.enter()
        try {
            val widgetId = session.widgetId
            val options = session.options
            // Fake widget ids skip every AppWidgetManager lookup, so only the state and ready flag
            // are written for them.
            if (!WidgetChecks.isFake(widgetId)) {
                val appWidgetManager = context.getSystemService(Context.APPWIDGET_SERVICE) as AppWidgetManager
                val displayMetrics = context.resources.displayMetrics
                val info = appWidgetManager.getAppWidgetInfo(widgetId.appWidgetId)
                val packedSize = if (info != null) {
                    // The resize minimum counts only when horizontal resizing is enabled;
                    // otherwise Int.MAX_VALUE keeps minWidth. Example: minWidth 250 and
                    // minResizeWidth 110 with horizontal resize gives 110 px, which is 40 dp at
                    // density 2.75.
                    val minWidth = min(info.minWidth, if (info.resizeMode and AppWidgetProviderInfo.RESIZE_HORIZONTAL != 0) info.minResizeWidth else Int.MAX_VALUE)
                    val minHeight = min(info.minHeight, if (info.resizeMode and AppWidgetProviderInfo.RESIZE_VERTICAL != 0) info.minResizeHeight else Int.MAX_VALUE)
                    // Convert the provider's minimum sizes from pixels to dp
                    val density = displayMetrics.density
                    SizePacking.pack(minWidth / density, minHeight / density)
                } else {
                    // No provider info for this widget
                    0L
                }
                size.value = SizeValue(packedSize)
                // Options are fetched only when none are set yet, so an existing bundle is kept.
                if ((options.value as Bundle?) == null) {
                    options.value = appWidgetManager.getAppWidgetOptions(widgetId.appWidgetId)
                }
            }
            if (loadedState != null) {
                session.state.value = loadedState
            }
            // Ready is set last in the same snapshot, so observers never see it before size and
            // state.
            ready.value = true
        } finally {
            // The previous snapshot is restored before applying; applying from inside the nested
            // snapshot would leave it current.
            StateSnapshot.leave(previous)
        }
        snapshot.applyChanges().verify()
    } finally {
        // Dispose runs on every path, including when applying or verification throws.
        snapshot.dispose()
    }
}

suspend fun DataStoreFactory.collectFlowTask(
    eventStream: JobCompleteInfo,
    target: FlowTarget,
    reducer: Block3
): Unit {
    // The immediate main dispatcher runs the task without redispatching when the caller is already
    // on the main thread.
    CoroutineBuilders.runIn(
        MainDispatcherLoader.dispatcher.immediate,
        CollectTask(eventStream, target, this, reducer, null)
    )
}

suspend fun DataStoreFactory.runOperationsFile(context: Context, job: BlockingRunnable, listener: ReceiverListener): Any? {
    val receiver = StateReceiver(ReceiverCallback(this, listener, 1))
    // The receiver is registered before checkInitial, so a change that happens between the check
    // and registration is not missed.
    context.registerReceiver(receiver, StateReceiver.filter)
    try {
        receiver.checkInitial(context)
        return job.invoke()
    } finally {
        // Unregistering in finally covers a job that throws or is cancelled.
        context.unregisterReceiver(receiver)
    }
}

suspend fun runCancelHandler(deadline: DeadlineScope, stateKey: ProtoKeyDispatcher, statusAccessor: DataStoreFactory, fileName: OperationsFile) {
    while (true) {
        // The deadline is read again on every pass, so a later value stored into it extends the
        // wait.
        val deadlineMillis = (deadline.deadline.get() as Number).toLong()
        if (deadlineMillis <= System.currentTimeMillis()) {
            // Cancellation carries a JobReady cause built from the message and the file's hash
            // code, then the loop ends.
            JobUtils.cancel(statusAccessor, JobReady("Timed out of executing block.", fileName.hashCode()))
            return
        }
        Delays.delayFor(deadline.pollInterval())
    }
}

suspend fun processRequest(
    view: ViewTrigger,
    filter: TriggerFilter,
    requestFilter: TriggerTarget,
    imageSpecs: Operation
): Nothing = JobUtils.runScoped(ViewTriggerTask(view, filter, requestFilter, imageSpecs, null, 0))

suspend fun runAnyAction(context: Context, className: String, action: LoadRequest, actionParameters: CallbackParameters) {
    // Class.forName throws when the class is absent. The assignability check runs first, so an
    // unrelated class is never instantiated.
    val callbackClass = Class.forName(className)
    if (ActionCallback::class.java.isAssignableFrom(callbackClass)) {
        // Needs a no-argument constructor; getDeclaredConstructor throws otherwise.
        val callback = callbackClass.getDeclaredConstructor().newInstance()
            as ActionCallback
        callback.onAction(context, action, actionParameters)
    } else {
        error("Provided class must implement ActionCallback.")
    }
}

suspend fun runCollecting(collector: CollectorContinuation, handler: SessionHandler, context: Context, sink: EventSink) {
    val reference = AtomicReference<Any?>(null)
    // The reference starts null and is shared with ReferenceCollector, which receives the
    // collector.
    CoroutineBuilders.runIn(ReferenceCollector(reference, collector), SuspendBlockLambda(handler, context, sink, null, 3))
}

suspend fun drainEvents(callback: ProgressCallback, current: ValueRef, holder: ChannelHolder) {
    // Forward progress events until a final event arrives
    while (true) {
        val event = current.element
        // Only a finished or failed event ends the loop. Other non-progress events are passed over
        // without calling the callback.
        if (event is LoadFinished || event is LoadFailed) {
            break
        }
        val progress = event as? LoadProgress
        if (progress != null) {
            callback.invoke(progress)
        }
        val channel = holder.channel
        current.element = if (channel != null) channel.receive() as LoadEvent else null
    }
}

suspend fun handleSharingCommand(command: SharingMode, upstream: UpstreamFlow, state: StateFlowSink, initialValue: Float) {
    // Ordinal 0 collects upstream into the state, 1 does nothing, and 2 resets the state by
    // emitting initialValue.
    when (command.ordinal) {
        0 -> upstream.collect(state)
        1 -> {}
        2 -> {
            // The NO_VALUE marker means no initial value exists to reset to.
            if (initialValue === WidgetChecks.NO_VALUE) {
                throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
            }
            state.tryEmit(initialValue)
        }
        else -> throw NoWhenBranchMatchedException()
    }
}

suspend fun reportCompositionError(session: PendingLoad, context: Context, throwable: Throwable, scope: DeadlineScope) {
    // The failed flag is set before the error handler runs, so the handler can already see it.
    session.failed.set(true)
    session.onCompositionError(context, throwable)
    // The scope is cancelled with a cause that wraps the original throwable.
    JobUtils.cancel(scope, CancellationExceptions.create("Error in composition effect coroutine", throwable))
}

suspend fun DataStoreFactory.runInputLoop(source: InputSource, handler: InputHandler, options: InputOptions) {
    InputDispatch.awaitEach(source, InputLoop(this, InputWrapper(source), handler, options, null))
}

suspend fun DragScrollScope.dispatchDrags(controller: DragController, pending: ValueRef) {
    val firstDelta = (pending.element as DragDelta).delta
    val firstOffset = controller.scrollLogic.reverseIfNeeded(firstDelta)
    val logic = controller.scrollLogic
    // The first delta is scrolled at once; if its event already marks a stop, nothing is awaited.
    logic.reverseIfNeeded(scrollBy(1, logic.axisValue(firstOffset)))
    if ((pending.element as DragDelta).isStopped) {
        return
    }
    while (true) {
        // Suspends until the next drag event arrives.
        pending.element = JobUtils.runScoped(SuspendBlockLambda(controller.events, null, 24))
        val current = pending.element as DragDelta
        val tracker = controller.velocityTracker
        val scrollLogic = controller.scrollLogic
        val time = current.timeMillis
        val offset = current.delta
        // The offset packs the x and y float bits into one long
        (tracker.xTracker as AxisVelocityTracker).addDataPoint(Float.fromBits((offset shr 32).toInt()), time)
        (tracker.yTracker as AxisVelocityTracker).addDataPoint(Float.fromBits((offset and 0xffffffffL).toInt()), time)
        // Polling without waiting takes one queued event if present; merging it into the pending
        // delta turns two events into a single scroll.
        val next = DragController.pollEvent(controller.events)
        if (next != null) {
            val nextTracker = controller.velocityTracker
            val nextTime = next.timeMillis
            val nextOffset = next.delta
            (nextTracker.xTracker as AxisVelocityTracker).addDataPoint(Float.fromBits((nextOffset shr 32).toInt()), nextTime)
            (nextTracker.yTracker as AxisVelocityTracker).addDataPoint(Float.fromBits((nextOffset and 0xffffffffL).toInt()), nextTime)
            pending.element = (pending.element as DragDelta).merge(next)
        }
        // The delta is reversed as needed, reduced to the scroll axis and scrolled; the consumed
        // amount is reversed back.
        scrollLogic.reverseIfNeeded(scrollBy(1, scrollLogic.axisValue(scrollLogic.reverseIfNeeded((pending.element as DragDelta).delta))))
        if ((pending.element as DragDelta).isStopped) {
            return
        }
    }
}

suspend fun runSession(jobRef: ValueRef, runner: SessionRunner, owner: LifecycleOwnerLike, observer: SessionObserver) {
    val holder = jobRef.element as JobHolder?
    if (holder != null) {
        // The runner's job is stored in the holder when one exists, so other code holding it can
        // reach the job.
        holder.job = JobUtils.jobOf(runner.scopeContext)
    }
    try {
        runner.runSession()
    } finally {
        // The observer is removed however the session ends, including by exception or
        // cancellation.
        owner.observers().remove(observer)
    }
}

suspend fun reportAndPause(session: lr, event: t61, provider: AdContextProvider, listener: d61) {
    // Reporting happens before the pause notification.
    AdTracking.report(session, event, session.f, provider.current())
    listener.onPause()
}

suspend fun preloadAndNotify(holder: LoaderState, preloader: eg, adUnits: Set<*>) {
    eg.a(preloader, adUnits) as kf
    val loader = holder.loader
    ((d21.a() as vh0).Z0.get() as fn).c = 0.1f
    // Already on the main thread the loaded flag is set at once; otherwise a runnable is posted to
    // the main handler.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        loader.setLoaded(true)
    } else {
        MainThread.handler.post(LoaderRunnable(loader, 6))
    }
}

suspend fun dispatchAppEvent(listenerName: String, listener: ListenerWrapper, name: String, data: String) {
    SdkLog.debug("Invoking function [onAppEvent] asynchronously on listener [", listenerName, "]", null)
    (listener as AppEventListenerWrapper).onAppEvent(name, data)
}

suspend fun fetchFromListener(holder: fo1, first: String, second: String, requestId: UUID): Any {
    // y21.c is returned both when no listener is set and when the listener returns null.
    val listener = holder.a ?: return y21.c
    val result = listener.b(first, second, requestId) as FetchResult?
    return result ?: y21.c
}

/**
 * Logs the listener name before forwarding the error and response details.
 */
suspend fun dispatchLoadFailure(listenerName: String, listener: ListenerWrapper, loadError: m21, details: ResponseDetails) {
    SdkLog.debug("Invoking function [onAdFailedToLoad] asynchronously on listener [", listenerName, "]", null)
    (listener as LoadListenerWrapper).onAdFailedToLoad(loadError, details)
}
