/*
 * Runs one of nine unrelated actions chosen by taskType, reading four untyped slots that each
 * branch casts to its own types. Branches 0 to 7 cover a dispatch with temporarily swapped machine
 * state, a prompt flow before a ShowAction, two close-or-startKillRun choices, a purchase-flow
 * launch, a pan update, a counter callback and a network-type choice; any other value moves
 * background work to the foreground. Most branches return n94.a, while the foreground branch and
 * the purchase validation failures return null. The constructor stores its arguments unchanged, so
 * a caller must pass slot objects of the types its branch casts to, or a ClassCastException
 * follows.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.work.impl.foreground.SystemForegroundService;

import com.nordator.appkiller.R;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ActionRunnable implements Action {
    /**
     * Selects the branch in invoke: values 0 to 7 have their own cases, and every other value,
     * negatives included, takes the default foreground-work branch.
     */
    public final byte taskType;
    public final Object target;
    public final Object payload;
    public final Object extra;
    public final Object extraTwo;

    public ActionRunnable(Object target, Object payload, Object extra, Object extraTwo, byte taskType) {
        this.taskType = taskType;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
        this.extraTwo = extraTwo;
    }

    @Override
    public final Object invoke() {
        switch (taskType) {
            case 0: {
                Machine machine = (Machine) target;
                ly job = (ly) payload;
                Element element = (Element) extra;
                Request request = (Request) extraTwo;
                // Saves holder.job, machine.element, ids and snapshot before overwriting them;
                // each nested finally restores its own value in reverse order, so the machine
                // returns to its prior state even if dispatch throws.
                Holder holder = machine.holder;
                ly previousJob = holder.job;
                try {
                    holder.job = job;
                    Element previousElement = machine.element;
                    int[] previousIds = machine.ids;
                    kc2 previousSnapshot = machine.snapshot;
                    // ids and snapshot are cleared rather than replaced, so dispatch runs without
                    // the caller's ids or snapshot.
                    machine.ids = null;
                    machine.snapshot = null;
                    try {
                        machine.element = element;
                        boolean previousEnabled = holder.enabled;
                        try {
                            // enabled is forced false only for the dispatch call, and the last
                            // dispatch argument is always true, whatever the request's own flag
                            // holds.
                            holder.enabled = false;
                            machine.dispatch(request.key, request.value, request.flag, true);
                        } finally {
                            holder.enabled = previousEnabled;
                        }
                    } finally {
                        machine.element = previousElement;
                        machine.ids = previousIds;
                        machine.snapshot = previousSnapshot;
                    }
                } finally {
                    holder.job = previousJob;
                }
                // Reached only after every swapped value has been put back.
                return n94.a;
            }

            case 1: {
                ToastHolder holder = (ToastHolder) target;
                Activity activity = (Activity) payload;
                PageCacheViewModel viewModel = (PageCacheViewModel) extra;
                PermissionController permController = (PermissionController) extraTwo;
                ShowAction show = new ShowAction(viewModel, permController);
                i80 consentInfo = holder.consentInfo;
                // A null activity skips everything, including marking the holder as showing.
                if (activity != null) {
                    // While a prompt is already showing, a second call only launches a
                    // StateMachineLambda carrying the wait message instead of starting another
                    // prompt.
                    if (holder.showing) {
                        oa2.S(m13.o(holder), null, null,
                            new StateMachineLambda(holder, "Please wait...", null, (byte) 6), 3);
                    } else {
                        // showing is set before any prompt work starts, so a re-entrant call
                        // during the flow takes the wait-message path above.
                        holder.showing = true;
                        // Only status 3 enters the prompt flow; any other status runs the
                        // ShowAction directly. With status 3 but Support.isAvailable false,
                        // neither the prompt nor show runs here.
                        if (consentInfo.status.getStatus() == 3) {
                            ShowPrompt showPrompt = new ShowPrompt(holder, show, (byte) 19);
                            if (Support.isAvailable(activity)) {
                                ResultHandler callback = new ResultHandler(showPrompt);
                                ComponentHolder componentHolder = ComponentHolder.of(activity);
                                ConsentHost consentHost = (ConsentHost) ((gr5) componentHolder.hostProvider).get();
                                consentHost.getClass();
                                MainThread.assertMainThread();
                                ComponentHolder horizolder = ComponentHolder.of(activity);
                                ConsentState consentState = (ConsentState) ((gr5) horizolder.stateProvider).get();
                                // Each outcome that shows no form is reported by posting a
                                // ResultPost to the callback with its own kind: 0 when there is no
                                // state, 2 for status 2, 3 when no form is held, and 1 before any
                                // retry attempt or refusal.
                                if (consentState == null) {
                                    MainThread.handler.post(new ResultPost(callback, (byte) 0));
                                } else if (consentState.requestHolder.reference.get() != null || consentState.getStatus() == 2) {
                                    if (consentState.getStatus() == 2) {
                                        MainThread.handler.post(new ResultPost(callback, (byte) 2));
                                    } else {
                                        // The form comes from consentHost.formRef; when present it
                                        // is shown with the callback, and a FormReset is queued on
                                        // the host's executor after show returns.
                                        o75 form = (o75) consentHost.formRef.get();
                                        if (form == null) {
                                            MainThread.handler.post(new ResultPost(callback, (byte) 3));
                                        } else {
                                            form.show(activity, callback);
                                            consentHost.executor.execute(new FormReset(consentHost, (byte) 19));
                                        }
                                    }
                                } else {
                                    MainThread.handler.post(new ResultPost(callback, (byte) 1));
                                    // A retry starts only when the info update was called and no
                                    // retry is in progress; the flag is then set under
                                    // consentState.lock, a FormRequest is queued on the worker
                                    // executor, and the method returns at once.
                                    if (consentState.isInfoUpdateCalled()) {
                                        boolean inProgress;
                                        synchronized (consentState.lock) {
                                            inProgress = consentState.retryInProgress;
                                        }
                                        if (!inProgress) {
                                            synchronized (consentState.lock) {
                                                consentState.retryInProgress = true;
                                            }
                                            ComponentHolder holder1 = consentState.holder;
                                            FormLoader formLoader = consentState.formLoader;
                                            RetryTask retryTask = new RetryTask(consentState, (byte) 4);
                                            i80 updater = new i80(consentState);
                                            FormRequest task = new FormRequest(holder1, activity, formLoader, retryTask, updater, (byte) 0);
                                            ((WorkerExecutor) holder1.executor).execute(task);
                                            return n94.a;
                                        }
                                    }
                                    // Reached when a retry is refused; both conditions are read
                                    // again here and logged in the warning.
                                    boolean called = consentState.isInfoUpdateCalled();
                                    boolean inProgress2;
                                    synchronized (consentState.lock) {
                                        inProgress2 = consentState.retryInProgress;
                                    }
                                    Log.w("UserMessagingPlatform", "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + called + ", retryRequestIsInProgress=" + inProgress2);
                                }
                            }
                        } else {
                            show.invoke();
                        }
                    }
                }
                return n94.a;
            }

            case 2: {
                ListOwner owner = (ListOwner) target;
                Closer closer = (Closer) payload;
                PageCacheViewModel viewModel = (PageCacheViewModel) extra;
                PermissionController permController = (PermissionController) extraTwo;
                n94 result = n94.a;
                // Nothing happens while loadingFlow holds true. Mode 2 closes; any other mode
                // starts a run with the current page state and a PageAction of kind 1.
                if (!(Boolean) owner.loadingFlow.getValue()) {
                    if (owner.mode == 2) {
                        closer.close();
                    } else {
                        u84 param = viewModel.getPageState();
                        PageAction action = new PageAction(permController, (byte) 1);
                        owner.startKillRun(param, owner.mode, action);
                    }
                }
                return result;
            }

            case 3: {
                PackManagerViewModel managerViewModel = (PackManagerViewModel) target;
                Closer closer = (Closer) payload;
                PageCacheViewModel viewModel = (PageCacheViewModel) extra;
                PermissionController permController = (PermissionController) extraTwo;
                // Same choice as branch 2, but without the loading check, and the PageAction is
                // built with kind 3.
                if (managerViewModel.mode == 2) {
                    closer.close();
                } else {
                    u84 param = viewModel.getPageState();
                    PageAction action = new PageAction(permController, (byte) 3);
                    managerViewModel.startKillRun(param, managerViewModel.mode, action);
                }
                return n94.a;
            }

            case 4: {
                BillingState billingState = (BillingState) target;
                PageCacheViewModel viewModel = (PageCacheViewModel) payload;
                Closer closer = (Closer) extra;
                Activity activity = (Activity) extraTwo;
                // RESTORE mode launches an AdLoader task on the view model and closes, whatever
                // the activity; in other modes a null activity does nothing.
                if (((BillingMode) billingState.billingMode.getValue()) == BillingMode.RESTORE) {
                    oa2.S(m13.o(viewModel), null, null,
                        new AdLoader(viewModel, null, (byte) 2), 3);
                    closer.close();
                } else if (activity != null) {
                    // While loading, only a toast with the loading message is shown; the 0 passed
                    // to makeText is Toast.LENGTH_SHORT.
                    if (((Boolean) billingState.loading.getValue()).booleanValue()) {
                        String msg = billingState.context.getString(R.string.home_screen_loading_msg);
                        msg.getClass();
                        Toast.makeText(billingState.context, msg, 0).show();
                    } else {
                        // Loading is marked true before any wrapper or client check runs.
                        billingState.setLoading(true);
                        BillingClientWrapper wrapper = billingState.wrapper;
                        // The launch proceeds only with a wrapper whose lock flag is false; a null
                        // client or a false client.D() reports NOT_READY through the wrapper's
                        // factory instead.
                        if (wrapper != null && !((AtomicBoolean) wrapper.lock).get()) {
                            as client = (as) wrapper.client;
                            if (client != null && client.D()) {
                                // The entry is looked up by a fixed product id in the wrapper's
                                // cache; a missing entry or a finishing or destroyed activity ends
                                // the branch with no message.
                                ProductEntry entry = (ProductEntry) ((ConcurrentHashMap) wrapper.cache).get("appkiller_premium");
                                if (entry != null && !activity.isFinishing() && !activity.isDestroyed()) {
                                    xy2 details = entry.getDetails();
                                    String offerToken = details != null ? details.offerToken : null;
                                    // A null offer token also ends the branch with no message,
                                    // while a non-null but empty one later logs a warning and
                                    // returns null.
                                    if (offerToken != null) {
                                        // The builder's token is first copied from the entry's
                                        // details, then set again from offerToken once it passes
                                        // the emptiness check.
                                        ParamsBuilder builder = new ParamsBuilder((byte) 4, false);
                                        builder.product = entry;
                                        if (entry.getDetails() != null) {
                                            entry.getDetails().getClass();
                                            String token = entry.getDetails().offerToken;
                                            if (token != null) {
                                                builder.offerToken = token;
                                            }
                                        }
                                        if (!TextUtils.isEmpty(offerToken)) {
                                            builder.offerToken = offerToken;
                                            ProductRequest request = new ProductRequest(builder);
                                            List detailsList = ResultUtils.buildProductList(request);
                                            ArrayList products = new ArrayList(detailsList);
                                            // An empty product list returns null with a warning,
                                            // and any null element found by the loop returns null
                                            // before flow parameters are built.
                                            if (!products.isEmpty()) {
                                                for (Object item : products) {
                                                    if ((ProductRequest) item == null) {
                                                        ErrorKt.warn("ProductDetailsParams cannot be null.");
                                                        return null;
                                                    }
                                                }
                                                FlowParams flowBuilder = new FlowParams();
                                                // hasPackageName is true when the first product's
                                                // details JSON holds a non-empty packageName;
                                                // optString yields an empty string for a missing
                                                // key, giving false.
                                                flowBuilder.hasPackageName = !((ProductRequest) products.get(0)).details.json.optString("packageName").isEmpty();
                                                flowBuilder.options = new IntArrayCodec((byte) 16);
                                                flowBuilder.extras = new ArrayList();
                                                flowBuilder.products = CollectionUtils.copyOf(products);
                                                LaunchResult result = client.c(activity, flowBuilder);
                                                result.getClass();
                                                // The lock flag records the launch outcome: true for
                                                // result code 0, which blocks later launches through
                                                // the check above, and false for any other code.
                                                if (result.code == 0) {
                                                    ((AtomicBoolean) wrapper.lock).set(true);
                                                } else {
                                                    ((AtomicBoolean) wrapper.lock).set(false);
                                                }
                                            } else {
                                                ErrorKt.warn("Details of the products must be provided.");
                                                return null;
                                            }
                                        } else {
                                            ErrorKt.warn("offerToken can not be empty");
                                            return null;
                                        }
                                    }
                                }
                            } else {
                                ((StatusNotifier) wrapper.factory).report(ConnectionState.NOT_READY);
                            }
                        }
                    }
                }
                return n94.a;
            }

            case 5: {
                Float targetX = (Float) target;
                PanState panState = (PanState) payload;
                Float targetY = (Float) extra;
                Scope job = (Scope) extraTwo;
                // Float.equals compares values, so repeating the same coordinates changes nothing,
                // while a null stored coordinate counts as a change; on a change a new kw3 job is
                // stored, visibility set true, animating cleared and pending set.
                if (!targetX.equals(panState.x) || !targetY.equals(panState.y)) {
                    panState.x = targetX;
                    panState.y = targetY;
                    panState.job = new kw3(job, oa2.h, targetX, targetY, null);
                    panState.visibility.flow.setValue(Boolean.TRUE);
                    panState.animating = false;
                    panState.pending = true;
                }
                return n94.a;
            }

            case 6: {
                Closer closer = (Closer) target;
                Invoker invoker = (Invoker) payload;
                Counter counter = (Counter) extra;
                qr3 flow = (qd2) extraTwo;
                // The closer is disabled before the invoker runs, so it stays disabled even if
                // invoke throws.
                closer.setEnabled(false);
                Integer itemCount = counter.getCount();
                Boolean boolVal = (Boolean) flow.getValue();
                // booleanValue throws NullPointerException when the flow holds null, before the
                // invoker is called.
                boolVal.booleanValue();
                invoker.invoke(itemCount, boolVal);
                return n94.a;
            }

            case 7: {
                li0 network = (li0) target;
                Action firstAction = (Action) payload;
                Action secondAction = (Action) extra;
                ob0 scope = (ob0) extraTwo;
                int type = network.networkType();
                // Type 1 runs the first action only on API level 33 or higher; below that, type 1
                // falls to the connectivity check, where a connected network launches a Refresher
                // on the scope. Type 2 always runs the second action.
                if (type == 1 && Build.VERSION.SDK_INT > 32) {
                    firstAction.invoke();
                } else if (type == 2) {
                    secondAction.invoke();
                } else if (network.isConnected()) {
                    oa2.S(scope, null, null, new Refresher(network, null, (byte) 3), 3);
                }
                return n94.a;
            }

            default: {
                ni4 updater = (ni4) target;
                UUID uuid = (UUID) payload;
                t41 info = (t41) extra;
                Context context = (Context) extraTwo;
                String idString = uuid.toString();
                // The work spec is looked up by the UUID's string form; a missing or already
                // finished spec is reported through StateErrors.fail and null is returned without
                // any foreground move.
                WorkSpecRecord spec = updater.database.getWorkSpec(idString);
                if (spec == null || spec.state.isFinished()) {
                    StateErrors.fail("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    return null;
                }
                ty2 processor = updater.processor;
                // Under the processor lock, a spec waiting in foregroundWorkSpecs is moved into
                // foregroundMap, the wake lock is created and acquired only while it is null, and
                // the foreground service is started with a notify intent for that spec.
                synchronized (processor.lock) {
                    d42 logger = d42.get();
                    logger.log(ty2.TAG, "Moving WorkSpec (" + idString + ") to the foreground");
                    ForegroundSpec removed = (ForegroundSpec) processor.foregroundWorkSpecs.remove(idString);
                    if (removed != null) {
                        if (processor.wakeLock == null) {
                            (processor.wakeLock = we4.a(processor.context)).acquire();
                        }
                        processor.foregroundMap.put(idString, removed);
                        Intent startIntent = ov3.createNotifyIntent(processor.context, WorkSpecs.generationalIdOf(removed.workSpec), info);
                        processor.context.startForegroundService(startIntent);
                    }
                }
                oi4 generationalId = WorkSpecs.generationalIdOf(spec);
                String NOTIFY_TAG = ov3.NOTIFY_TAG;
                // An ACTION_NOTIFY intent to SystemForegroundService always follows, carrying the
                // notification id, service type, notification and both parts of the spec's
                // generational id, even when no spec was moved above.
                Intent notifyIntent = new Intent(context, SystemForegroundService.class);
                notifyIntent.setAction("ACTION_NOTIFY");
                notifyIntent.putExtra("KEY_NOTIFICATION_ID", info.notificationId);
                notifyIntent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", info.foregroundServiceType);
                notifyIntent.putExtra("KEY_NOTIFICATION", info.notification);
                notifyIntent.putExtra("KEY_WORKSPEC_ID", generationalId.a);
                notifyIntent.putExtra("KEY_GENERATION", generationalId.b);
                context.startService(notifyIntent);
                return null;
            }
        }
    }
}
