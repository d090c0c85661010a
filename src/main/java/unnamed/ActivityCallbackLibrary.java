// The other kinds of the merged ActivityCallback (ads, pointer and selection helpers); out of the build.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;

import com.nordator.appkiller.services.proxy.ProxyService;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * One class with several unrelated roles, chosen by constructor. The fields target, holder and
 * attached mean something different for each kind, so a method must only be called on an instance
 * of the kind it reads. Kind 0 keeps an ad unit id in holder and the loaded ad in target. Kind 2
 * keeps a pointer tracker and a MultiRoleHolder. Kind 4 keeps the handle flag, the previous
 * selection and its Input. Kind 5 keeps a SelectionController, with attached starting as true.
 */
public final class ActivityCallback
{
    /**
     * Fixed by the constructor as 0, 2, 4 or 5; toString reads it.
     */
    public final byte kind;
    public Object target;
    public Object holder;
    public boolean attached;
    public ActivityCallback(String str)
    {
        kind = 0;
        // Calling getClass() on a null string throws NullPointerException, so a null ad unit id
        // fails here rather than in load.
        str.getClass();
        holder = str;
    }

    public ActivityCallback(PointerEventTracker tracker, MultiRoleHolder multiRoleHolder)
    {
        kind = 2;
        holder = tracker;
        target = multiRoleHolder;
    }

    public ActivityCallback(boolean isStartHandle, SelectionSnapshot previousSelection, Input info)
    {
        kind = 4;
        attached = isStartHandle;
        holder = previousSelection;
        target = info;
    }

    public ActivityCallback(SelectionController controller)
    {
        kind = 5;
        attached = true;
        target = controller;
    }

    /**
     * Shows the ad only when an activity is given, an ad is held in target and the activity is
     * active. The event callback is set before the ad is shown. If showing throws, the callback is
     * detached and target is cleared, so a later show does nothing.
     */
    public static void show(ActivityCallback callback, Activity activity) {
        dramerex.or1 ad = (dramerex.or1) callback.target;
        if (activity != null && ad != null && ActivityChecks.isActive(activity)) {
            ad.setAdEventCallback(new InterstitialEventCallback(ad, callback));
            try {
                ad.b.a(activity);
            } catch (Exception e) {
                ad.setAdEventCallback(null);
                callback.target = null;
            }
        }
    }

    /**
     * Finds the first change in the holder's list whose id matches, by a linear scan. The pointer
     * counts as panning if that change was consumed, or if the gesture type is Pan whatever the
     * change. With no matching change, only the gesture type decides.
     */
    public final boolean isPanningAt(long pointerId) {
        Object next;
        Iterator it = ((ArrayList) ((MultiRoleHolder) target).first).iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (PointerIds.areEqual(((PointerChange) next).id, pointerId)) {
                break;
            }
        }
        PointerChange change = (PointerChange) next;
        return (change != null ? change.consumed : false) || getGestureType() == MotionClassification.Pan;
    }

    // Falls back to the motion event's classification when no gesture type was set.
    public final MotionClassification getGestureType()
    {
        MultiRoleHolder multiRoleHolder = (MultiRoleHolder) target;
        // A type other than None that is already set wins over the motion event.
        MotionClassification current = (MotionClassification) multiRoleHolder.third;
        MotionClassification none = MotionClassification.None;
        if (current != none) {
            return current;
        }
        MotionEvent motionEvent = (MotionEvent) multiRoleHolder.second;
        if (motionEvent != null) {
            int sdk = Build.VERSION.SDK_INT;
            // Below API 29 no classification is read, and the result is None. From API 29, 1 gives
            // Ambiguous and 2 gives DeepPress. 3 gives Pan and 5 gives Pinch only from API 34, so
            // 3 on API 30 falls through to None, as does any other value.
            if (sdk >= 29) {
                int classification = motionEvent.getClassification();
                if (classification == 1) {
                    return MotionClassification.Ambiguous;
                }
                if (classification == 2) {
                    return MotionClassification.DeepPress;
                }
                if (classification != 3) {
                    if (classification == 5 && sdk >= 34) {
                        return MotionClassification.Pinch;
                    }
                } else if (sdk >= 34) {
                    return MotionClassification.Pan;
                }
            }
        }
        return none;
    }

    /**
     * Compares the Input's offsets. Start 2 and end 5 give NOT_CROSSED; start 5 and end 2 give
     * CROSSED; start and end both 4 give COLLAPSED.
     */
    public final CrossState getCrossed() {
        Input info = (Input) target;
        int start = info.startOffset;
        int end = info.endOffset;
        if ((start < end))
            return CrossState.NOT_CROSSED;
        return (start > end) ? CrossState.CROSSED : CrossState.COLLAPSED;
    }

    public final void load() {
        // Loads only when no load was started and no ad is held. attached is set to true first, so
        // every later call returns at once, even while the load is still pending.
        if (!attached && ((dramerex.or1) target) == null) {
            attached = true;
            String adUnitId = (String) holder;
            adUnitId.getClass();
            LinkedHashSet keywords = new LinkedHashSet<>();
            LinkedHashMap customTargeting = new LinkedHashMap<>();
            Bundle extras = new Bundle();
            HashSet contentUrls = new HashSet<>();
            HashSet excludedCategories = new HashSet<>();
            LinkedHashMap templateHandlers = new LinkedHashMap<>();
            // The request carries only the ad unit id; its keyword, targeting, extras, URL,
            // category and template collections are all empty.
            AdRequestConfig request = new AdRequestConfig(adUnitId, keywords, null, customTargeting, extras,
                    contentUrls, excludedCategories, templateHandlers, null);
            CallbackLambda onLoaded = new CallbackLambda(this, (byte) 4);
            dramerex.or1.d.getClass();
            MobileAdsHolder.INSTANCE.getClass();
            dramerex.dp1 loader = (dramerex.dp1) ((dramerex.vh0) dramerex.d21.a()).D3.get();
            dramerex.vh0 component = ((dramerex.vh0) dramerex.d21.a()).c;
            dramerex.ma3 format = dramerex.ma3.INTERSTITIAL;
            Boolean disabled = Boolean.FALSE;
            dramerex.ok1 requestFactory = dramerex.ok1.a(request);
            dramerex.ok1 nullFactory = NullFactory.INSTANCE;
            dramerex.an1 placeholderModule = new dramerex.an1(nullFactory, nullFactory, nullFactory, (byte) 9);
            dramerex.gq0 placeholderProvider = new dramerex.gq0(placeholderModule);
            InstanceProvider baseProvider = component.D0;
            dramerex.xq wrappedBase = new dramerex.xq(baseProvider, (byte) 4);
            dramerex.gq0 wrappedBaseProvider = new dramerex.gq0(wrappedBase);
            dramerex.ok1 formatFactory = dramerex.ok1.a(format);
            dramerex.ok1 flagFactory = dramerex.ok1.a(disabled);
            dramerex.ok1 requestCopyFactory = dramerex.ok1.a(request);
            dramerex.lf0 requestModule = new dramerex.lf0(requestCopyFactory);
            dramerex.ok1 secondFlagFactory = dramerex.ok1.a(disabled);
            dramerex.qn0 loaderModule = component.V0;
            InstanceProvider contextProvider = component.h;
            InstanceProvider scopeProvider = component.s;
            dramerex.jx loadUseCase = new dramerex.jx(loaderModule, formatFactory, requestModule,
                    wrappedBaseProvider, secondFlagFactory, contextProvider, scopeProvider, nullFactory);
            dramerex.gq0 loadUseCaseProvider = new dramerex.gq0(loadUseCase);
            SourceProvider defaultSource = ProviderRegistry.DEFAULT_SOURCE;
            dramerex.gq0 sourceProvider = new dramerex.gq0(defaultSource);
            dramerex.tq sourceWrapper = new dramerex.tq(sourceProvider, (byte) 15);
            dramerex.gq0 sourceWrapperProvider = new dramerex.gq0(sourceWrapper);
            InstanceProvider configProvider = component.r4;
            dramerex.qn0 settingsModule = component.t;
            InstanceProvider headerProvider = component.G;
            InstanceProvider dispatcherProvider = component.d;
            dramerex.ah0 adapterModule = component.s4;
            InstanceProvider loggerProvider = component.i0;
            dramerex.zq interstitialModule = new dramerex.zq(configProvider, settingsModule, requestFactory,
                    placeholderProvider, scopeProvider, headerProvider, wrappedBaseProvider, formatFactory,
                    dispatcherProvider, flagFactory, loadUseCaseProvider, adapterModule, sourceWrapperProvider,
                    loggerProvider, (byte) 4);
            InstanceProvider interstitialProvider = new dramerex.gq0(interstitialModule);
            new dramerex.tq(sourceProvider, (byte) 8);
            dramerex.u33 interstitialLoader = (dramerex.u33) interstitialProvider.get();
            dramerex.jr1 loadRequest = new dramerex.jr1(interstitialLoader, onLoaded, null, (byte) 0);
            dramerex.f34.a(loader.b, null, new SuspendBlock(loader, loadRequest, null, (byte) 10), 3);
        }
    }

    /**
     * Applies the saved range in holder only while attached is still true. updateSelection clears
     * attached as soon as a computed range differs from holder, and after that release does
     * nothing.
     */
    public final void release() {
        if (attached) ((SelectionController) target).applySelection((TextRangeValue) holder);
    }

    /**
     * Passes the update to the controller, then sets the handle mode from the resulting range. A
     * collapsed range, with start and end both 7 for example, shows a cursor handle; any other
     * range shows selection handles.
     */
    public final long updateSelection(EditValue value, long position, boolean isStartOfSelection, SelectionAdjuster adjuster) {
        SelectionController controller = (SelectionController) target;
        long range = controller.updateSelection(value, position, isStartOfSelection, false, adjuster, false, null);
        if (!TextRangeValue.isEqual(range, (TextRangeValue) holder)) {
            attached = false;
        }
        controller.setHandleMode(TextRangeValue.isCollapsed(range) ? HandleMode.Cursor : HandleMode.Selection);
        return range;
    }

    public final void enqueue(QueuedListener listener) {
        // holder is the lock, so it must not be null. The queue in target is created on the first
        // enqueue.
        synchronized (holder) {
            ArrayDeque queue = (ArrayDeque) target;
            if (queue == null) {
                queue = new ArrayDeque<>();
                target = queue;
            }
            queue.add(listener);
        }
    }

    /**
     * Dispatches queued listeners one at a time, with attached marking that a drain is in
     * progress. A call returns at once when nothing was ever queued or another drain is already
     * running, so one thread drains while the others only enqueue.
     */
    public final void drain(final CompletedTask task) {
        synchronized (holder) {
            if ((ArrayDeque) target == null || attached) {
                return;
            }
            attached = true;
        }
        while (true) {
            QueuedListener listener;
            synchronized (holder) {
                // Each listener is polled under the lock but dispatched outside it, so a listener
                // can enqueue more without blocking. attached is cleared in the same locked step
                // that finds the queue empty, so a listener added after that waits for the next
                // drain call.
                listener = (QueuedListener) ((ArrayDeque) target).poll();
                if (listener == null) {
                    attached = false;
                    return;
                }
            }
            listener.dispatch(task);
        }
    }

    @Override
    public final String toString()
    {
        // Only kind 4 describes itself, with the handle flag, the crossed state from getCrossed
        // and the Input. Every other kind uses Object's default text.
        if (kind==4)
        {
            final boolean isStartHandle=attached;
            final CrossState crossedStatus=getCrossed();
            final Input info=(Input)target;
            return "SingleSelectionLayout(isStartHandle="+isStartHandle+", crossed="+crossedStatus+", info=\n\t"+ info+")";
        }
        else
            return super.toString();
    }
}
