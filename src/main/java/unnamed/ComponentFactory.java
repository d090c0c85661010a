/*
 * Supplies one of 29 kinds of component, chosen by the byte given at construction. Each get() call
 * switches on that fixed kind and returns a component. Kinds 0 and 5 hand back shared
 * DefaultInstances objects, and most other kinds build a new object on every call. Kind 23 also
 * writes its mode into the static ModeConfig.currentMode, so calling get() has a global side
 * effect for that kind. Any byte outside 0 to 28 falls to the default branch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.InputEvent;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.libraries.ads.mobile.sdk.internal.util.AndroidBundleTypeAdapterFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public final class ComponentFactory
    implements ComponentSupplier
{
    /**
     * Fixed at construction, so a given factory always produces the same kind of component from
     * get().
     */
    public final byte kind;

    public ComponentFactory(byte b)
    {
        this.kind = b;
    }

    @Override
    public final Object get()
    {
        switch (kind)
        {
        case 0:
            return dramerex.DefaultInstances.PRIMARY;
        case 1:
            return new dramerex.EventRecorder();
        case 2:
            return new dramerex.TaskQueue();
        case 3:
            return new SignalCollector();
        case 4:
            return new StateHolder();
        case 5:
            return dramerex.DefaultInstances.SECONDARY;
        case 6:
            return new ListenerRegistry();
        case 7:
            return new TimingTracker();
        case 8:
            return new TimingReporter();
        case 9:
            return new dramerex.FlagStore();
        case 10:
            return new dramerex.RequestTracker();
        case 11:
        {
            // A new random UUID string is made on each call, so kind 11 hands out a fresh
            // identifier rather than a cached one.
            String s = UUID.randomUUID().toString();
            s.getClass();
            return s;
        }
        case 12:
            return new dramerex.ConfigCache();
        case 13:
            return new CacheEntries();
        case 14:
        {
            // Builds a JSON converter from default settings plus the Android Bundle adapter
            // factory; instance creators, hierarchy factories and filters all start empty.
            JsonFieldFilter fieldFilter = JsonFieldFilter.DEFAULT;
            HashMap instanceCreators = new HashMap();
            ArrayList factories = new ArrayList();
            ArrayList hierarchyFactories = new ArrayList();
            NamingStrategy naming = JsonConverter.DEFAULT_NAMING;
            int dateStyle = JsonConverter.DEFAULT_DATE_STYLE;
            int timeStyle = JsonConverter.DEFAULT_TIME_STYLE;
            ArrayDeque filters = new ArrayDeque();
            factories.add(new AndroidBundleTypeAdapterFactory());
            int factoryCount = factories.size();
            // Leaves room for the registered and hierarchy factories plus three more; with one
            // factory and no hierarchy factories this is 1 + 0 + 3 = 4.
            int capacity = hierarchyFactories.size() + factoryCount + 3;
            ArrayList allFactories = new ArrayList(capacity);
            allFactories.addAll(factories);
            // Registered factories are reversed so the last one added comes first, and the
            // reversed hierarchy factories are appended after them.
            Collections.reverse(allFactories);
            List reversedHierarchy = new ArrayList(hierarchyFactories);
            Collections.reverse(reversedHierarchy);
            allFactories.addAll(reversedHierarchy);
            boolean sqlSupported = SqlTypeSupport.SUPPORTED;
            HashMap creatorsCopy = new HashMap(instanceCreators);
            new ArrayList(factories);
            new ArrayList(hierarchyFactories);
            ArrayList filterList = new ArrayList(filters);
            // The map and filter list passed in are fresh copies, so the converter does not share
            // the local collections built above.
            return new JsonConverter(fieldFilter, 1, creatorsCopy, false, naming, allFactories, dateStyle, timeStyle, filterList);
        }
        case 15:
            return new dramerex.LoadCoordinator();
        case 16:
            return new dramerex.ErrorReporter();
        case 17:
            return new dramerex.SessionMonitor();
        case 18:
            return new dramerex.CallbackDispatcher();
        case 19:
            return Integer.valueOf(300000000);
        case 20:
            return new IndexedProvider((byte)16);
        case 21:
            return new ValueStore();
        case 22:
            return "1.7.0";
        case 23:
        {
            dramerex.ModeHolder holder = new dramerex.ModeHolder();
            // Mode 1 is set on the holder and copied into the static ModeConfig.currentMode, so
            // every kind-23 call resets that global to 1.
            holder.mode = 1;
            ModeConfig.currentMode = holder.mode;
            return holder;
        }
        case 24:
            return new FormatResolver();
        case 25:
            return new dramerex.PolicyHolder();
        case 26:
        {
            // Builds sixteen method signatures that differ by their parameter types, then packs
            // them into one immutable sequence.
            dramerex.MethodSignature contextSignature = new dramerex.MethodSignature("", "", new Class[] {Context.class});
            dramerex.MethodSignature noArgSignature = new dramerex.MethodSignature("", "", new Class[0]);
            dramerex.MethodSignature networkSignature = new dramerex.MethodSignature("", "", new Class[] {NetworkCapabilities.class, Long.class, Long.class});
            dramerex.MethodSignature stringSignature = new dramerex.MethodSignature("", "", new Class[] {String.class});
            dramerex.MethodSignature viewActivitySignature = new dramerex.MethodSignature("", "", new Class[] {View.class, Activity.class});
            dramerex.MethodSignature metricsViewSignature = new dramerex.MethodSignature("", "", new Class[] {DisplayMetrics.class, View.class});
            dramerex.MethodSignature signatures[] = new dramerex.MethodSignature[10];
            signatures[0] = new dramerex.MethodSignature("", "", new Class[] {Long[].class, Integer.class});
            signatures[1] = new dramerex.MethodSignature("", "", new Class[0]);
            signatures[2] = new dramerex.MethodSignature("", "", new Class[] {Context.class, Integer.class});
            signatures[3] = new dramerex.MethodSignature("", "", new Class[] {Integer.class, Context.class, Boolean.class});
            signatures[4] = new dramerex.MethodSignature("", "", new Class[] {Context.class});
            signatures[5] = new dramerex.MethodSignature("", "", new Class[] {Context.class});
            signatures[6] = new dramerex.MethodSignature("", "", new Class[] {MotionEvent.class, DisplayMetrics.class});
            signatures[7] = new dramerex.MethodSignature("", "", new Class[] {MotionEvent.class, DisplayMetrics.class});
            signatures[8] = new dramerex.MethodSignature("", "", new Class[] {List.class});
            signatures[9] = new dramerex.MethodSignature("", "", new Class[] {InputEvent.class, Context.class});
            int baseCapacity = ImmutableSequence.BASE_CAPACITY;
            // The six single signatures fill slots 0 to 5, and the ten-element array is copied
            // into slots 6 to 15, so 6 + 10 fills exactly the 16 slots passed to fromArray.
            Object entries[] = new Object[16];
            entries[0] = contextSignature;
            entries[1] = noArgSignature;
            entries[2] = networkSignature;
            entries[3] = stringSignature;
            entries[4] = viewActivitySignature;
            entries[5] = metricsViewSignature;
            System.arraycopy(signatures, 0, entries, 6, 10);
            ImmutableSequence sequence = ImmutableSequence.fromArray(16, entries);
            NullChecks.checkNotNull(sequence);
            return sequence;
        }
        case 27:
        {
            String s1 = Build.FINGERPRINT;
            // Checking Build.FINGERPRINT here makes a null value fail inside get() rather than
            // later in a caller.
            NullChecks.checkNotNull(s1);
            return s1;
        }
        case 28:
            return Integer.valueOf(1);
        default:
        {
            // Reached by any other kind, including negative bytes and values above 28; the
            // returned holder's four weak references all start out referring to nothing.
            dramerex.WeakRefs refs = new dramerex.WeakRefs();
            refs.firstRef = new WeakReference(null);
            refs.secondRef = new WeakReference(null);
            refs.thirdRef = new WeakReference(null);
            refs.fourthRef = new WeakReference(null);
            return refs;
        }
        }
    }
}
