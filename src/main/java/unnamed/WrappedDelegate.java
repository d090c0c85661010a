/*
 * One class implements many unrelated interfaces and forwards each call to the public `delegate`
 * field, whose runtime type depends on the constructor that built the instance; the byte `kind`
 * records that choice. Each method casts `delegate` to the type it expects, so calling a method
 * that doesn't match the construction path fails with ClassCastException. The work covers keyboard
 * and focus helpers for a View, a current-location request sent to a binder service with three
 * fallbacks, WebView provider and startup-config wrapping, animation timing calls, opening an HTTP
 * connection, nested message serialization, file channels and task-result bridging. Only
 * deliverLocation and openChannel branch on `kind`; every other method relies on the delegate's
 * type alone.
 */
package unnamed;

import android.location.Location;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.os.WorkSource;
import android.util.SparseIntArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewStartUpConfigBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public class WrappedDelegate implements Disableable, Connectable, Indexable, ProviderFactory, WebViewStartUpConfigBoundaryInterface, ConnectionListener, StartupAware, Payloadable, ReadTask, OnCompleteListener {
    /**
     * Tag fixed by the constructor: 12 for the no-arg form, 1 for density, 5 for limits, 6 for
     * timing, 7 for a lifecycle owner, 13 for a message writer and 2 for a handle. deliverLocation
     * treats 18 as a LocationResult, and openChannel treats 20 as a File.
     */
    public final byte kind;
    /**
     * Object that each method casts to its own expected type; only hideSoftInput, focusView and
     * getPayload check it for null.
     */
    public Object delegate;

    /**
     * Treats the delegate as a View and hides the keyboard for that view's window token with flags
     * 0; a null delegate makes this a no-op.
     */
    public void hideSoftInput() {
        Object delegate = this.delegate;
        View view = (View) delegate;
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService("input_method");
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Picks the view that should receive focus work, then posts a FocusRunnable to it only if it
     * currently has window focus.
     */
    public void focusView() {
        View view = (View) this.delegate;
        if (view == null) {
            return;
        }
        View focused;
        // A text editor, or a view in edit mode, takes focus itself; any other view defers to
        // whatever already holds focus in its root.
        if (view.isInEditMode() || view.onCheckIsTextEditor()) {
            view.requestFocus();
            focused = view;
        } else {
            focused = view.getRootView().findFocus();
        }
        // When nothing in the hierarchy has focus, the root's android.R.id.content container is
        // used instead; if that is also absent, nothing is posted.
        if (focused == null) {
            focused = view.getRootView().findViewById(android.R.id.content);
        }
        if (focused != null && focused.hasWindowFocus()) {
            focused.post(new FocusRunnable(focused, (byte) 16));
        }
    }

    /**
     * Completes a location task from the delegate. Kind 18 expects a LocationResult and the
     * callback request's client and source; every other kind expects an ActiveRequest and
     * completes its source with null.
     */
    public final void deliverLocation(CallbackRequest callbackRequest) {
        byte kind = this.kind;
        Location location = null;
        switch (kind) {
            case 18: {
                LocationResult result = (LocationResult) this.delegate;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) callbackRequest.primary;
                // Takes the last entry of the result list; an empty list leaves the location null,
                // so the task still completes, with a null result.
                List list = result.d;
                int size = list.size();
                if (size != 0) {
                    location = (Location) list.get(size - 1);
                }
                // The task is completed before the listener is removed, so a RemoteException
                // during removal, which is swallowed, still leaves the caller with a result.
                taskCompletionSource.trySetResult(location);
                try {
                    // Lets the compiler accept the catch below.
                    if (false) {
                        throw (RemoteException) null;
                    }
                    RequestClient client = (RequestClient) callbackRequest.secondary;
                    IntrinsicsKt.checkNotEmpty("GetCurrentLocation", "Listener type must not be empty");
                    // Removal builds a fresh CallbackAdapter around the same callbackRequest, plus
                    // a new TaskCompletionSource whose outcome nothing here reads.
                    client.removeListener(new CallbackAdapter(callbackRequest), false, new TaskCompletionSource());
                } catch (RemoteException e) {
                    // Failures while removing the listener are ignored.
                }
                return;
            }
            default:
                ((TaskCompletionSource) ((ActiveRequest) this.delegate).callback.secondary).trySetResult(null);
                return;
        }
    }

    /**
     * Builds kind 12 with an empty SparseIntArray as the delegate.
     */
    public WrappedDelegate() {
        this.kind = 12;
        Object absent = Markers.ABSENT;
        SparseIntArray sparseIntArray = new SparseIntArray();
        this.delegate = sparseIntArray;
    }

    @Override
    public final boolean isDisabled() {
        return false;
    }

    /**
     * Loads the payload from a PayloadSource delegate; when the delegate is null, ErrorKt.fail is
     * called, and null is returned if that call returns.
     */
    @Override
    public final Object getPayload() {
        PayloadSource payloadSource = (PayloadSource) this.delegate;
        if (payloadSource != null) {
            return payloadSource.loadPayload();
        }
        ErrorKt.fail();
        return null;
    }

    /**
     * Kind 1: pairs the density with Dispatchers.MAIN inside a ScopedDensity.
     */
    public WrappedDelegate(DensityScope density) {
        this.kind = 1;
        this.delegate = new ScopedDensity(Dispatchers.MAIN, density);
    }

    /**
     * Forwards to the wrapped provider factory unchanged.
     */
    @Override
    public final String[] getSupportedFeatures2() {
        return ((WebViewProviderFactoryBoundaryInterface) this.delegate).getSupportedFeatures();
    }

    /**
     * Sends a current-location request built from the CurrentLocationRequest delegate and
     * completes the given source. Three paths are tried in order: "location_updates_with_callback"
     * at version 1 or higher uses transaction 92; "get_current_location" at version 2 or higher
     * uses 87; otherwise a listener is registered. For example, features [get_current_location v1,
     * location_updates_with_callback v0] fail both checks and reach the listener path.
     */
    @Override
    public final void accept(Object clientObject, Object sourceObject) {
        final TaskCompletionSource taskCompletionSource = (TaskCompletionSource) sourceObject;
        final RequestClient client = (RequestClient) clientObject;
        final CurrentLocationRequest currentLocationRequest = (CurrentLocationRequest) this.delegate;
        Feature callbackFeature = null;
        Feature[] features = client.getAvailableFeatures();
        // Linear scan that stops at the first feature with the matching name; a null array counts
        // as no feature.
        if (features != null) {
            int i = 0;
            while (true) {
                if (i >= features.length) {
                    break;
                }
                Feature candidate = features[i];
                if ("location_updates_with_callback".equals(candidate.name)) {
                    callbackFeature = candidate;
                    break;
                }
                i++;
            }
        }
        if (callbackFeature != null && callbackFeature.getVersion() >= 1) {
            BinderSession service = (LocationServiceProxy) client.getService();
            TaskListenerStub taskListenerStub = new TaskListenerStub(taskCompletionSource);
            RequestMessage requestMessage = new RequestMessage(4, null, taskListenerStub, null, null);
            Parcel data = Parcel.obtain();
            // The interface token goes first, and the request and message follow in this order;
            // the service reads the parcel in the same order.
            data.writeInterfaceToken(service.descriptor);
            ParcelUtils.writeParcelable(data, currentLocationRequest);
            ParcelUtils.writeParcelable(data, requestMessage);
            // Synchronous call that returns the reply parcel; the listener stub, not the reply,
            // carries the location to the task.
            Parcel reply = service.transactAndReadReply(data, 92);
            IBinder strongBinder = reply.readStrongBinder();
            int version = ParcelConstants.VERSION;
            if (strongBinder != null) {
                strongBinder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
            }
            // The reply parcel is recycled after the optional cancel-token binder has been read
            // from it.
            reply.recycle();
            return;
        }
        // Second path: the same kind of scan, this time for "get_current_location".
        Feature[] currentLocationFeatures = client.getAvailableFeatures();
        Feature currentLocationFeature = null;
        if (currentLocationFeatures != null) {
            int index = 0;
            while (true) {
                if (index >= currentLocationFeatures.length) {
                    break;
                }
                Feature candidate = currentLocationFeatures[index];
                if ("get_current_location".equals(candidate.name)) {
                    currentLocationFeature = candidate;
                    break;
                }
                index++;
            }
        }
        if (currentLocationFeature != null && currentLocationFeature.getVersion() >= 2) {
            BinderSession service = (LocationServiceProxy) client.getService();
            TaskListenerStub taskListenerStub = new TaskListenerStub(taskCompletionSource);
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(service.descriptor);
            ParcelUtils.writeParcelable(data, currentLocationRequest);
            // Unlike the first path, the listener stub is written as a raw binder rather than
            // inside a RequestMessage.
            data.writeStrongBinder(taskListenerStub);
            Parcel reply = service.transactAndReadReply(data, 87);
            IBinder strongBinder = reply.readStrongBinder();
            int version = ParcelConstants.VERSION;
            if (strongBinder != null) {
                strongBinder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
            }
            reply.recycle();
            return;
        }
        // Fallback path. CallbackRequest kind 27 holds the client and the caller's source; the
        // holder's CallbackAdapter key identifies this registration in client.listeners.
        CallbackRequest callbackRequest = new CallbackRequest((byte) 27, client, taskCompletionSource, false);
        CurrentLocationHolder currentLocationHolder = new CurrentLocationHolder();
        currentLocationHolder.listener = callbackRequest;
        IntrinsicsKt.requireNonEmpty("GetCurrentLocation");
        currentLocationHolder.key = new CallbackAdapter(callbackRequest);
        CallbackAdapter callbackAdapter = currentLocationHolder.key;
        Objects.requireNonNull(callbackAdapter);
        // Kind 28 request tying the holder to the caller's source; it becomes the ActiveRequest
        // stored under the key.
        CallbackRequest holderRequest = new CallbackRequest(currentLocationHolder, taskCompletionSource, (byte) 28);
        TaskCompletionSource innerSource = new TaskCompletionSource();
        // The explicit granularity and throttle checks below throw IllegalArgumentException before
        // any listener is registered; for example, granularity 3 produces "granularity 3 must be a
        // Granularity.GRANULARITY_* constant".
        int priority = currentLocationRequest.priority;
        IntrinsicsKt.checkArgument("intervalMillis must be greater than or equal to 0", 0 >= 0);
        PriorityValidator.validate(priority);
        long durationMillis = currentLocationRequest.durationMillis;
        IntrinsicsKt.checkArgument("durationMillis must be greater than 0", durationMillis > 0);
        int granularity = currentLocationRequest.granularity;
        if (granularity != 0 && granularity != 1 && granularity != 2) {
            throw new IllegalArgumentException(String.format("granularity %d must be a Granularity.GRANULARITY_* constant", Integer.valueOf(granularity)));
        }
        long maxUpdateAgeMillis = currentLocationRequest.maxUpdateAgeMillis;
        IntrinsicsKt.checkArgument("maxUpdateAgeMillis must be greater than or equal to 0, or IMPLICIT_MAX_UPDATE_AGE", maxUpdateAgeMillis == -1 || maxUpdateAgeMillis >= 0);
        boolean bypass = currentLocationRequest.bypass;
        int throttleBehavior = currentLocationRequest.throttleBehavior;
        if (throttleBehavior != 0 && throttleBehavior != 1 && throttleBehavior != 2) {
            throw new IllegalArgumentException(String.format("throttle behavior %d must be a ThrottleBehavior.THROTTLE_* constant", Integer.valueOf(throttleBehavior)));
        }
        WorkSource workSource = currentLocationRequest.workSource;
        // The implicit value -1 becomes 0, and other values pass through: -1 gives 0, and 5000
        // gives 5000.
        long maxUpdateAge = 0;
        if (maxUpdateAgeMillis != -1) {
            maxUpdateAge = maxUpdateAgeMillis;
        }
        // Copies the WorkSource with the platform copy constructor, so the new LocationRequest
        // doesn't share the request's instance.
        WorkSource workSourceCopy = new WorkSource(workSource);
        LocationRequest locationRequest = new LocationRequest(priority, 0L, 0L, 0L, Long.MAX_VALUE, durationMillis, Integer.MAX_VALUE, 0.0f, true, maxUpdateAge, granularity, throttleBehavior, bypass, workSourceCopy, null);
        CallbackAdapter listenerKey = currentLocationHolder.key;
        Objects.requireNonNull(listenerKey);
        Feature[] updateFeatures = client.getAvailableFeatures();
        Feature updateFeature = null;
        if (updateFeatures != null) {
            int index = 0;
            while (true) {
                if (index >= updateFeatures.length) {
                    break;
                }
                Feature candidate = updateFeatures[index];
                if ("location_updates_with_callback".equals(candidate.name)) {
                    updateFeature = candidate;
                    break;
                }
                index++;
            }
        }
        // The first path returns when this same feature is at version 1 or higher, so this is true
        // here only if getAvailableFeatures reports something different on this call.
        boolean hasCallbackCapability = updateFeature != null && updateFeature.getVersion() >= 1;
        // Locking the listener map makes the lookup, the check and the put one step for any other
        // code that locks the same map.
        synchronized (client.listeners) {
            ActiveRequest activeRequest = (ActiveRequest) client.listeners.get(listenerKey);
            // An existing registration under the same key is an error without the callback
            // capability; with it, the old entry is passed along with the new one.
            if (activeRequest != null && !hasCallbackCapability) {
                activeRequest.callback.getClass();
                throw new IllegalStateException();
            }
            ActiveRequest newRequest = new ActiveRequest(holderRequest);
            client.listeners.put(listenerKey, newRequest);
            if (hasCallbackCapability) {
                BinderSession service = (LocationServiceProxy) client.getService();
                // The tag joins a fixed prefix with the listener's identity hash; a hash of 12345
                // gives "GetCurrentLocation@12345".
                String valueOf = String.valueOf(System.identityHashCode(listenerKey.listener));
                RequestMessage listenerMessage = new RequestMessage(2, activeRequest, newRequest, null, "GetCurrentLocation@".concat(valueOf));
                StatusCallback statusCallback = new StatusCallback(null, innerSource);
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(service.descriptor);
                ParcelUtils.writeParcelable(data, listenerMessage);
                ParcelUtils.writeParcelable(data, locationRequest);
                data.writeStrongBinder(statusCallback);
                // One-way call with code 88, so no reply is read; the outcome reaches innerSource
                // through the StatusCallback.
                service.transactOneway(data, 88);
            } else {
                BinderSession service = (LocationServiceProxy) client.getService();
                LocationRequestMessage locationRequestMessage = new LocationRequestMessage(locationRequest, null, false, false, false, false, Long.MAX_VALUE);
                ResultCallback resultCallback = new ResultCallback(innerSource, newRequest);
                String valueOf = String.valueOf(System.identityHashCode(listenerKey.listener));
                SingleRequest singleRequest = new SingleRequest(1, locationRequestMessage, null, newRequest, null, resultCallback, "GetCurrentLocation@".concat(valueOf));
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(service.descriptor);
                ParcelUtils.writeParcelable(data, singleRequest);
                // Older service path: one-way code 59 with a SingleRequest whose ResultCallback
                // completes innerSource.
                service.transactOneway(data, 59);
            }
        }
        // Links the registration task to the caller's source through a kind 2 TaskCompletion; this
        // runs on both branches after the lock is released.
        innerSource.task.addListener(new TaskCompletion(taskCompletionSource, (byte) 2));
    }

    /**
     * Each factory getter here wraps the raw object the factory returns as the named boundary
     * interface through Reflection.wrap.
     */
    @Override
    public final WebViewProviderBoundaryInterface createWebView(WebView webView) {
        return (WebViewProviderBoundaryInterface) Reflection.wrap(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).createWebView(webView));
    }

    @Override
    public final ProfileStoreBoundaryInterface getProfileStore() {
        return (ProfileStoreBoundaryInterface) Reflection.wrap(ProfileStoreBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).getProfileStore());
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) Reflection.wrap(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).getStatics());
    }

    @Override
    public final WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return (WebkitToCompatConverterBoundaryInterface) Reflection.wrap(WebkitToCompatConverterBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).getWebkitToCompatConverter());
    }

    /**
     * These three getters read fields of a StartupConfig delegate, the kind 10 wrapper that
     * startUp builds.
     */
    @Override // org.chromium.support_lib_boundary.WebViewStartUpConfigBoundaryInterface
    public final Executor getBackgroundExecutor() {
        return ((StartupConfig) this.delegate).backgroundExecutor;
    }

    @Override // org.chromium.support_lib_boundary.WebViewStartUpConfigBoundaryInterface
    public final Set getProfileNamesToLoad() {
        return ((StartupConfig) this.delegate).profileNamesToLoad;
    }

    @Override // org.chromium.support_lib_boundary.WebViewStartUpConfigBoundaryInterface
    public final boolean shouldRunUiThreadStartUpTasks() {
        return ((StartupConfig) this.delegate).runUiThreadStartUpTasks;
    }

    /**
     * Sets only the kind and leaves the delegate null, so any method that casts and dereferences
     * it fails until the field is assigned.
     */
    public WrappedDelegate(byte b) {
        this.kind = b;
    }

    /**
     * Stores the reference into an AtomicReference delegate.
     */
    @Override
    public final void setResult(ResultRef resultRef) {
        Object result = resultRef;
        ((AtomicReference) this.delegate).set(result);
    }

    /**
     * This and the next three methods forward unchanged to the TimeCalculator that the kind 6
     * constructor builds.
     */
    @Override
    public final long computeDelay(Clock initial, Clock target, Clock velocity) {
        return ((TimeCalculator) this.delegate).computeDelay(initial, target, velocity);
    }

    @Override
    public final Clock calculate(long playTime, Clock initial, Clock target, Clock velocity) {
        return ((TimeCalculator) this.delegate).calculate(playTime, initial, target, velocity);
    }

    @Override
    public final Clock computeTime(long playTime, Clock initial, Clock target, Clock velocity) {
        return ((TimeCalculator) this.delegate).computeTime(playTime, initial, target, velocity);
    }

    @Override
    public final Clock computeSpan(Clock initial, Clock target, Clock velocity) {
        return ((TimeCalculator) this.delegate).computeSpan(initial, target, velocity);
    }

    /**
     * Kind 6: selects an inner timing object and wraps it in a kind 12 TimeCalculator.
     */
    public WrappedDelegate(float first, float second, Clock clock) {
        this.kind = 6;
        int[] sampleKinds = Tables.SAMPLE_KINDS;
        // No clock with exactly 1.0 and 1500.0 shares Defaults.DEFAULT; any clock gives a
        // Calculator; otherwise a kind 5 Limits wrapper is used. For example, (0.5, 1500.0, null)
        // gives new WrappedDelegate(0.5, 1500.0).
        Object defaults = (clock == null && first == 1.0f && second == 1500.0f) ? Defaults.DEFAULT : clock != null ? new Calculator(first, second, clock) : new WrappedDelegate(first, second);
        this.delegate = new TimeCalculator(defaults, (byte) 12);
    }

    /**
     * Ignores the index and returns the same Limits for every position; a delegate of another type
     * throws ClassCastException.
     */
    @Override
    public final LimitSpec get(int i) {
        Object obj = this.delegate;
        return (Limits) obj;
    }

    /**
     * Starts the WebView through the provider factory delegate, passing two StartRunnable objects:
     * one carries the startup config and one carries the listener.
     */
    @Override
    public final void startUp(StartupConfig startupConfig, AdListener adListener) {
        WebViewProviderFactoryBoundaryInterface webViewProviderFactoryBoundaryInterface = (WebViewProviderFactoryBoundaryInterface) this.delegate;
        // Kind 10 wrapper so that the startup-config getters above can serve this config to the
        // factory.
        WrappedDelegate configAdapter = new WrappedDelegate(startupConfig, (byte) 10);
        StartRunnable configRunnable = new StartRunnable(configAdapter);
        // The listener is wrapped twice, first as a kind 15 AdListener and then in a kind 19
        // Calculator.
        Calculator callbackAdapter = new Calculator(new AdListener(adListener, (byte) 15), (byte) 19);
        webViewProviderFactoryBoundaryInterface.startUpWebView(configRunnable, new StartRunnable(callbackAdapter));
    }

    public WrappedDelegate(float first, float second) {
        this.kind = 5;
        this.delegate = new Limits(first, second);
    }

    /**
     * Holds the owner weakly, so this wrapper doesn't keep it reachable.
     */
    public WrappedDelegate(LifecycleOwner lifecycleOwner) {
        this.kind = 7;
        // getClass() forces a NullPointerException on a null owner; the Handle constructor uses
        // the same check.
        lifecycleOwner.getClass();
        this.delegate = new WeakReference(lifecycleOwner);
    }

    /**
     * Opens the HttpURLConnection for an HttpRequest delegate, then either hands off to a body
     * writer or connects and schedules the header step.
     */
    @Override
    public final void connect() {
        try {
            HttpRequest httpRequest = (HttpRequest) this.delegate;
            // State 8 ends the call with no work.
            if (httpRequest.state.get() == 8) {
                return;
            }
            URL url = new URL(httpRequest.url);
            HttpURLConnection httpURLConnection = httpRequest.connection;
            // A connection left from an earlier call is disconnected and cleared before a new one
            // is opened.
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
                httpRequest.connection = null;
            }
            long networkHandle = httpRequest.networkHandle;
            // A handle of -1 uses the default route; otherwise the connection opens on the network
            // whose handle matches, and throws NetworkNotFoundException if none matches.
            if (networkHandle != -1) {
                Network network = null;
                for (Network candidate : ((ConnectivityManager) httpRequest.engine.context.getSystemService("connectivity")).getAllNetworks()) {
                    if (candidate.getNetworkHandle() == networkHandle) {
                        network = candidate;
                        break;
                    }
                }
                if (network == null) {
                    throw new NetworkNotFoundException();
                }
                httpRequest.connection = (HttpURLConnection) network.openConnection(url);
            } else {
                httpRequest.connection = (HttpURLConnection) url.openConnection();
            }
            // Redirects are not followed automatically, so a 3xx response comes back as is.
            httpRequest.connection.setInstanceFollowRedirects(false);
            TreeMap treeMap = httpRequest.headers;
            // User-Agent is added only when the caller hasn't set one; headers are applied in
            // TreeMap key order.
            if (!treeMap.containsKey("User-Agent")) {
                treeMap.put("User-Agent", httpRequest.userAgent);
            }
            for (Map.Entry entry : (Set<Map.Entry>) treeMap.entrySet()) {
                httpRequest.connection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }
            httpRequest.connection.setRequestMethod(httpRequest.method);
            RequestBody requestBody = httpRequest.body;
            // With a body, the BodyWriter takes over and the method returns before connect(), so
            // the phases below are skipped.
            if (requestBody != null) {
                BodyWriter bodyWriter = new BodyWriter(httpRequest, httpRequest.executor, httpRequest.callback, httpRequest.connection, requestBody);
                httpRequest.bodyWriter = bodyWriter;
                // True only when the URL chain holds exactly one entry.
                boolean singleUrl = httpRequest.urlChain.size() == 1;
                bodyWriter.submit(new TaskRunnable((byte) 7, bodyWriter, singleUrl), "start");
                return;
            }
            // Phase 10 is recorded before connect() and 13 after it, so a failure inside connect()
            // leaves the phase at 10.
            httpRequest.phase = 10;
            httpRequest.connection.connect();
            httpRequest.phase = 13;
            TaskCompletion taskCompletion = new TaskCompletion(httpRequest, (byte) 0);
            httpRequest.execute(new FetchHeaders(httpRequest, taskCompletion, (byte) 17), "fireGetHeaders");
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * General form: any kind with any delegate; methods later cast the delegate by type.
     */
    public WrappedDelegate(Object obj, byte b) {
        this.kind = b;
        this.delegate = obj;
    }

    /**
     * Kind 13: wraps the writer and sets the writer's owner back to this wrapper, so each refers
     * to the other.
     */
    public WrappedDelegate(MessageWriter messageWriter) {
        this.kind = 13;
        byte[] bArr = BytesCache.EMPTY;
        this.delegate = messageWriter;
        messageWriter.owner = this;
    }

    public WrappedDelegate(Handle handle) {
        this.kind = 2;
        handle.getClass();
        this.delegate = handle;
    }

    /**
     * Writes a nested message as length-delimited data, using wire type 2: the tag, then the size,
     * then the body.
     */
    public final void writeNestedMessage(int fieldNumber, Object value, Serializer serializer) {
        Object writer = this.delegate;
        Message message = (Message) value;
        MessageWriter messageWriter = (MessageWriter) writer;
        // The size is computed with the same serializer that writes the body, so the length prefix
        // matches the bytes that follow.
        messageWriter.writeTag(fieldNumber, 2);
        messageWriter.writeLength(message.getSerializedSize(serializer));
        // The body goes through this wrapper as output, which reaches the same MessageWriter.
        serializer.writeTo(message, this);
    }

    /**
     * Kind 20 opens a File; any other kind expects a ParcelFileDescriptor.
     */
    public final FileChannel openChannel() throws IOException {
        int i = this.kind;
        if (i == 20) {
            return new FileInputStream((File) this.delegate).getChannel();
        }
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) this.delegate;
        // getStatSize returns -1 when the descriptor isn't a regular file; a real file gets an
        // auto-closing stream's channel.
        if (parcelFileDescriptor.getStatSize() != -1) {
            return new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor).getChannel();
        }
        // A descriptor that isn't a file is closed, reported, and null is returned.
        parcelFileDescriptor.close();
        ErrorHandler.report("Not a file: ".concat(String.valueOf(parcelFileDescriptor)));
        return null;
    }

    /**
     * Passes the task's outcome to a CancellableContinuation delegate.
     */
    @Override
    public final void onComplete(Task task) {
        // The exception is checked first: a failed task resumes with Failure, a cancelled one
        // without an exception is cancelled, and any other task resumes with its result.
        Exception exception = task.getException();
        if (exception == null) {
            if (task.cancelled) {
                ((CancellableContinuation) this.delegate).cancel(null);
                return;
            } else {
                ((CancellableContinuation) this.delegate).resumeWith(task.getResult());
                return;
            }
        }
        ((CancellableContinuation) this.delegate).resumeWith(new Failure(exception));
    }

    /**
     * Both connection callbacks forward to a ConnectionCallbacks delegate.
     */
    @Override
    public final void onConnected() {
        ((ConnectionCallbacks) this.delegate).onConnected();
    }

    @Override
    public final void onConnectionSuspended(int i) {
        ((ConnectionCallbacks) this.delegate).onConnectionSuspended(i);
    }

    /**
     * Maps a failed app set ID task to a fallback fetch, a new failed task or the original task;
     * successful or cancelled tasks return unchanged.
     */
    public final Object then(Task task) {
        int d;
        AppSetIdHolder appSetIdHolder = (AppSetIdHolder) this.delegate;
        if (!task.isSuccessful() && !task.cancelled) {
            Exception exception = task.getException();
            // Status codes 43001, 43002, 43003 and 17 switch to the fallback holder's fetch; for
            // example, code 17 returns fallback.fetch().
            if ((exception instanceof ApiException) && ((d = ((ApiException) exception).status.statusCode) == 43001 || d == 43002 || d == 43003 || d == 17)) {
                return ((AppSetIdHolder) appSetIdHolder.fallback).fetch();
            }
            // Code 43000 and code 15 each replace the error with a new failed Task that carries a
            // fixed message.
            if (exception instanceof ApiException) {
                int code = ((ApiException) exception).status.statusCode;
                if (code == 43000) {
                    Exception error = new Exception("Failed to get app set ID due to an internal error. Please try again later.");
                    Task failed = new Task();
                    failed.setException(error);
                    return failed;
                } else if (code == 15) {
                    Exception error = new Exception("The operation to get app set ID timed out. Please try again later.");
                    Task failed = new Task();
                    failed.setException(error);
                    return failed;
                }
            }
            // Other failures, including non-ApiException ones, return the original task.
            return task;
        }
        return task;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates as is; the
        // RuntimeException return type only lets callers write throw rethrow(x).
        throw (T) thrown;
    }
}
