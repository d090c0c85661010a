/*
 * Packs many unrelated roles into one class: a kind byte set by the constructor and three untyped
 * slots whose contents depend on which constructor ran. Each method casts the slots to its role's
 * types, so it only works on a holder built for that role. As a recorder, the record methods
 * append op codes to an int list in first and object operands to a list in second; applyChanges
 * replays both against a node applier, then empties them. Other roles serve list layout queries, a
 * per-thread cache, bounded event counting, a certificate-store singleton, key builders and
 * network callback dispatch.
 */
package unnamed;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.work.impl.foreground.SystemForegroundService;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.chromium.net.UrlResponseInfo;
import org.chromium.net.X509Util;
import org.chromium.support_lib_boundary.WebViewStartUpResultBoundaryInterface;

public final class MultiRoleHolder implements ListSource, CanvasWriter, ScrollSource, ItemSource, ReadTask {
    /**
     * Lazily created by getInstance with role 13; volatile so the unlocked first check sees a
     * fully built holder.
     */
    public static volatile MultiRoleHolder instance;
    /**
     * Role tag from the constructor; only dispatchCallback and toString branch on it.
     */
    public final byte kind;
    /**
     * The three slots hold whatever the role's constructor stored, for example the recorder's op
     * list in first, its operand list in second and a service in third.
     */
    public Object first;
    public Object second;
    public Object third;

    /**
     * Records op 7, whose two object operands, key then width, applyChanges passes to
     * applier.apply.
     */
    @Override
    public final void recordInsertNode(Invoker key, Object width) {
        ((IntList)this.first).add(7);
        ObjectList values = (ObjectList)this.second;
        values.add(key);
        values.add(width);
    }

    /**
     * Counts one event under key: the read lock covers the common case of an existing slot, and
     * only a first sighting of a key takes the write lock to add one. A failed tryRecord, or a new
     * key past the cap, increments the dropped counter instead.
     */
    public final void recordEvent(int value, String key) {
        AtomicInteger dropped = (AtomicInteger)this.third;
        ReentrantReadWriteLock lock = (ReentrantReadWriteLock)this.first;
        lock.readLock().lock();
        HashMap slots;
        try {
            slots = (HashMap)this.second;
            EventSlot slot = (EventSlot)slots.get(key);
            if(slot != null) {
                if(!slot.tryRecord(value)) {
                    dropped.incrementAndGet();
                }
                return;
            }
        }
        finally {
            lock.readLock().unlock();
        }

        // The read lock is released first because a reentrant read-write lock cannot upgrade a
        // held read lock; asking for the write lock while holding it would make this thread wait
        // on itself.
        lock.writeLock().lock();
        try {
            // Looked up again because another thread may have added the slot between the two
            // locks; without this a second slot would replace the first.
            EventSlot slot = (EventSlot)slots.get(key);
            if(slot == null) {
                // At most 256 distinct keys are tracked; further events are counted as dropped.
                if(slots.size() >= 256) {
                    dropped.incrementAndGet();
                    return;
                }

                slot = new EventSlot();
                slots.put(key, slot);
            }

            if(!slot.tryRecord(value)) {
                dropped.incrementAndGet();
            }
        }
        finally {
            lock.writeLock().unlock();
        }
    }

    public final boolean isDarkMode() {
        // Masks uiMode with 0x30, the night-mode bits, and compares with 0x20, night yes; uiMode
        // 0x21 gives 0x20, so true.
        boolean isDarkMode = (((Activity)this.first).getResources().getConfiguration().uiMode & 48) == 32;
        return isDarkMode;
    }

    @Override
    public final DensityScope getPlaceholderInfo() {
        return this.getLayoutInfo().density;
    }

    @Override
    public final boolean hasItems() {
        return getLayoutInfo().visibleItems.isEmpty() ^ true;
    }

    @Override
    public final int getLastIndex() {
        // Uses the full size from getSize, not the visible count: 50 items with 4 visible gives
        // 49; -1 only when nothing is visible.
        int lastIndex = getLayoutInfo().visibleItems.isEmpty() ? -1 : this.getSize() - 1;
        return lastIndex;
    }

    @Override
    public final int getItemType(int index) {
        // Indexes run through leading, then visible, then trailing items; with 2 leading and 3
        // visible, index 4 reads visible item 2 and index 6 reads trailing item 1.
        int leadingCount = this.getLayoutInfo().leadingItems.size();
        int visibleCount = this.getLayoutInfo().visibleItems.size();
        if(index < leadingCount) {
            return ((ChainLayoutHelper)this.getLayoutInfo().leadingItems.get(index)).spanCount;
        }

        if(index >= leadingCount && index < leadingCount + visibleCount) {
            return ((ChainLayoutHelper)this.getLayoutInfo().visibleItems.get(index - leadingCount)).spanCount;
        }

        if(index >= leadingCount + visibleCount) {
            return ((ChainLayoutHelper)this.getLayoutInfo().trailingItems.get(index - leadingCount - visibleCount)).spanCount;
        }

        return -1;
    }

    @Override
    public final int getColumnCount(int index) {
        // The index is ignored; every position reports the layout's lineSize.
        return this.getLayoutInfo().lineSize;
    }

    @Override
    public final int getTotalSize() {
        return CoroutineHelpers.totalSizeOf(this.getLayoutInfo());
    }

    @Override
    public final int getSize() {
        return ((Number)((IndexComputation)this.first).invoke()).intValue();
    }

    @Override
    public final int getStableId(int index) {
        return index;
    }

    @Override
    public final List queryItems(int index, TwoArgFunction values) {
        // Measures item index under the layout's current constraints using the state in third,
        // passing the caller's function through an adapter.
        long constraints = this.getLayoutInfo().constraints;
        ItemMeasureState state = (ItemMeasureState)this.third;
        if(state == null) {
            // throw null keeps the branch from falling through: if the helper returns, it raises
            // NullPointerException.
            sm1.throwUninitialized("state");
            throw null;
        }

        return ResultUtils.asList(state.measure(index, constraints, true, new CallbackAdapter(values, this, (byte)9)));
    }

    public final Object getFromCache() {
        // The main thread's value lives in third and needs no lookup; other threads find their id
        // in the map published in first, read without the lock. A thread with no entry gets null.
        long threadId = ThreadIds.currentThreadId();
        if(threadId == MainThreadInfo.threadId) {
            return this.third;
        }

        ThreadMap map = (ThreadMap)((AtomicReference)this.first).get();
        int index = map.indexOf(threadId);
        if(index >= 0) {
            return map.values[index];
        }

        return null;
    }

    public final ItemLayoutInfo getLayoutInfo() {
        ItemLayoutInfo layoutInfo = (ItemLayoutInfo)this.second;
        // A null layout ends in the helper or in throw null, so the layout queries never receive
        // null.
        if(layoutInfo == null) {
            sm1.throwUninitialized("layoutInfo");
            throw null;
        }

        return layoutInfo;
    }

    /**
     * True when this holder's state no longer matches, by identity, the value captured at
     * construction, or when any ancestor reached through second reports true.
     */
    public final boolean hasPendingChildren() {
        if(((ValueState)this.first).getValue() == this.third) {
            MultiRoleHolder parent = (MultiRoleHolder)this.second;
            if(parent == null || !parent.hasPendingChildren()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Replays the recorded ops in order, consuming object operands from args in recording order.
     * For example recordPair(2, 3) then recordAppend(x) leaves ops [2, 2, 3, 1] and args [x],
     * replayed as remove(2, 3) then down(x).
     */
    public final void applyChanges(NodeApplier applier, Metadata context) {
        try {
            IntList ops = (IntList)this.first;
            int opCount = ops.size;
            ObjectList args = (ObjectList)this.second;
            // Nodes passed to reuse by op 8 are collected only so a failure report can include
            // them.
            ObjectList reused = new ObjectList();
            int position = 0;
            int argIndex = 0;
            try {
                while(position < opCount) {
                    // Each operation code is followed by its int operands; object operands are taken from args.
                    switch(ops.get(position++)) {
                        case 0: {
                            applier.up();
                            break;
                        }
                        case 1: {
                            applier.down(args.get(argIndex));
                            argIndex++;
                            break;
                        }
                        case 2: {
                            int index = ops.get(position++);
                            int count = ops.get(position++);
                            applier.remove(index, count);
                            break;
                        }
                        case 3: {
                            int from = ops.get(position++);
                            int to = ops.get(position++);
                            int count = ops.get(position++);
                            applier.move(from, to, count);
                            break;
                        }
                        case 4: {
                            applier.clear();
                            break;
                        }
                        case 5: {
                            int index = ops.get(position++);
                            applier.insertTopDown(index, args.get(argIndex));
                            argIndex++;
                            break;
                        }
                        case 6: {
                            int index = ops.get(position++);
                            applier.insertBottomUp(index, args.get(argIndex));
                            argIndex++;
                            break;
                        }
                        // The only op with two object operands, so argIndex moves by 2.
                        case 7: {
                            Invoker block = (Invoker)args.get(argIndex);
                            Object value = args.get(argIndex + 1);
                            argIndex += 2;
                            applier.apply(block, value);
                            break;
                        }
                        case 8: {
                            // A reusable current node listed in context is reset before reuse;
                            // every current node is added to reused.
                            Object current = applier.current;
                            if(current instanceof ReusableNode) {
                                ReusableNode node = (ReusableNode)current;
                                if(context.reusableNodes.contains(node)) {
                                    node.reset();
                                }
                            }

                            reused.add(current);
                            applier.reuse();
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                }

                // Every recorded operand must have been consumed; a differing count means ops and
                // args fell out of step.
                if(argIndex != args.size) {
                    RuntimeChecks.error("Applier operation size mismatch");
                }

                // Both lists are emptied only after a full replay, so a failed replay hands them
                // intact to the exception.
                args.clear();
                ops.size = 0;
            }
            catch(Exception e) {
                // position - 1 is the last int read from ops, the op code itself for ops without
                // int operands.
                throw new ApplyException(args, reused, ops, position - 1, e);
            }
            finally {
                // Runs whether the replay finished or threw.
                applier.onEndChanges();
            }
        }
        catch(Throwable thrown) {
            // Passes any throwable on unchanged, including the ApplyException above.
            throw rethrow(thrown);
        }
    }

    /**
     * Any earlier task in third is run directly on the calling thread; the new task then replaces
     * it and is posted to the front of the queue of the handler in second.
     */
    public final void postRunnable(DispatchEvent runnable) {
        DispatchTask previous = (DispatchTask)this.third;
        if(previous != null) {
            previous.run();
        }

        DispatchTask task = new DispatchTask(((a12)this.first), runnable);
        this.third = task;
        ((Handler)this.second).postAtFrontOfQueue(task);
    }

    /**
     * Takes the calling thread's value and clears it. The main thread clears third without
     * locking; others, locked on second, null their slot in place, or store the map from
     * with(threadId, null) when they had none.
     */
    public final Object removeFromCache() {
        long threadId = ThreadIds.currentThreadId();
        if(threadId == MainThreadInfo.threadId) {
            Object value = this.third;
            this.third = null;
            return value;
        }

        Object value;
        synchronized(this.second) {
            ThreadMap map = (ThreadMap)((AtomicReference)this.first).get();
            int index = map.indexOf(threadId);
            value = index >= 0 ? map.values[index] : null;
            int slot = map.indexOf(threadId);
            boolean cleared;
            if(slot < 0) {
                cleared = false;
            }
            else {
                map.values[slot] = null;
                cleared = true;
            }

            if(!cleared) {
                ((AtomicReference)this.first).set(map.with(threadId, null));
            }
        }

        return value;
    }

    /**
     * Off the main thread, writers serialize on the lock object in second: an existing slot is
     * overwritten in place, while a new thread id gets the map returned by with(threadId, value)
     * swapped into first, so getFromCache sees one map or the other.
     */
    public final void putToCache(Object value) {
        long threadId = ThreadIds.currentThreadId();
        if(threadId == MainThreadInfo.threadId) {
            this.third = value;
            return;
        }

        synchronized(this.second) {
            ThreadMap map = (ThreadMap)((AtomicReference)this.first).get();
            int index = map.indexOf(threadId);
            boolean stored;
            if(index < 0) {
                stored = false;
            }
            else {
                map.values[index] = value;
                stored = true;
            }

            if(!stored) {
                ((AtomicReference)this.first).set(map.with(threadId, value));
            }
        }
    }

    /**
     * Builds the slots for the role: 9 the per-thread cache (map reference and lock object), 11
     * three weak-keyed maps, 13 the certificate store, 14 the event counter (lock, key map,
     * dropped count), any other value a listener map.
     */
    public MultiRoleHolder(byte role) {
        try {
            this.kind = role;
            switch(role) {
                case 9: {
                    ThreadMap initial = ThreadMaps.INITIAL;
                    this.first = new AtomicReference(initial);
                    this.second = new Object();
                    return;
                }
                case 11: {
                    this.first = new WeakHashMap();
                    this.second = new WeakHashMap();
                    this.third = new WeakHashMap();
                    return;
                }
                case 13: {
                    // A checked exception such as CertificateException reaches the outer catch and
                    // is rethrown unwrapped.
                    this.first = CertificateFactory.getInstance("X.509");
                    try {
                        KeyStore keyStore = KeyStore.getInstance("AndroidCAStore");
                        this.second = keyStore;
                        try {
                            // An IOException from loading is swallowed and construction goes on.
                            keyStore.load(null);
                        }
                        catch(IOException ignored) {
                        }

                        // Only reached when the key store was created; after a KeyStoreException
                        // second and third stay null.
                        this.third = new File(System.getenv("ANDROID_ROOT") + "/etc/security/cacerts");
                    }
                    catch(KeyStoreException ignored) {
                    }

                    // Registers for the three key-chain and trust-store change broadcasts, with no
                    // permission, scheduler or flags.
                    MultiReceiver receiver = new MultiReceiver((byte)1);
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("android.security.action.KEYCHAIN_CHANGED");
                    filter.addAction("android.security.action.KEY_ACCESS_CHANGED");
                    filter.addAction("android.security.action.TRUST_STORE_CHANGED");
                    ContextHolder.applicationContext.registerReceiver(receiver, filter, null, null, 0);
                    return;
                }
                case 14: {
                    this.first = new ReentrantReadWriteLock(false);
                    this.second = new HashMap();
                    this.third = new AtomicInteger();
                    return;
                }
                default: {
                    long[] shared = LongArrays.SHARED;
                    this.first = new ListenerMap();
                    return;
                }
            }
        }
        catch(Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public MultiRoleHolder(byte kind, boolean first) {
        super();
        this.kind = kind;
    }

    /**
     * Kind 17: first is the activity used by isDarkMode and hideLoading, second its window
     * manager; third, the loading view, starts null.
     */
    public MultiRoleHolder(Activity activity) {
        super();
        this.third = null;
        this.kind = 17;
        this.first = activity;
        this.second = (WindowManager)activity.getSystemService("window");
    }

    /**
     * Kind 8: the registry in first and a main-looper handler in second, both used by
     * postRunnable; third holds the latest posted task.
     */
    public MultiRoleHolder(SystemForegroundService service) {
        super();
        this.kind = 8;
        a12 registry = new a12(service, true);
        this.first = registry;
        this.second = new Handler(Looper.getMainLooper());
    }

    /**
     * Kind 4, the recorder: empty op and operand lists for the record methods and applyChanges,
     * with service in third.
     */
    public MultiRoleHolder(Object service) {
        super();
        this.kind = 4;
        IntList ops = new IntList();
        this.first = ops;
        ObjectList args = new ObjectList();
        this.second = args;
        this.third = service;
    }

    public MultiRoleHolder(Object first, Object second, Object third, byte kind) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Rejects s unless every character lies in 33 to 126, printable ASCII without the space; "ab
     * c" fails at the space, code 32, while an empty string passes. Returns a kind 3 holder of
     * parameters, s and variant in slot order.
     */
    public static MultiRoleHolder createFromString(String s, KeyVariant variant, SerializedValue parameters) throws GeneralSecurityException {
        int marker = AsciiUtil.marker;
        byte[] bytes = new byte[s.length()];
        int i;
        for(i = 0; i < s.length(); ++i) {
            char c = s.charAt(i);
            if(c >= 33 && c <= 126) {
                bytes[i] = ((byte)c);
                continue;
            }

            throw new GeneralSecurityException("Not a printable ASCII character: " + c);
        }

        ByteSequence.copyFrom(bytes);
        return new MultiRoleHolder(parameters, s, variant, (byte)3);
    }

    /**
     * Double-checked creation locked on X509Util.sLock, so concurrent first callers build the role
     * 13 store once.
     */
    public static MultiRoleHolder getInstance() {
        if(MultiRoleHolder.instance == null) {
            Object sLock = X509Util.sLock;
            synchronized(sLock) {
                if(MultiRoleHolder.instance == null) {
                    MultiRoleHolder.instance = new MultiRoleHolder((byte)13);
                }
            }
        }

        return MultiRoleHolder.instance;
    }

    /**
     * Kind 15, for toString: first is the name before the braces; second and third both start at
     * an empty head node.
     */
    public MultiRoleHolder(String s) {
        super();
        this.kind = 15;
        ValueNode head = new ValueNode((byte)24, false);
        this.second = head;
        this.third = head;
        this.first = s;
    }

    /**
     * Kind 21: each argument must be non-null, and a null fails before the later slots are set.
     */
    public MultiRoleHolder(String first, String second, Object third) {
        super();
        this.kind = 21;
        Objects.requireNonNull(first, "sectionName cannot be null");
        this.first = first;
        Objects.requireNonNull(second, "optionName cannot be null");
        this.second = second;
        Objects.requireNonNull(third, "value cannot be null");
        this.third = third;
    }

    /**
     * Kind 0: getSize invokes this computation on every call.
     */
    public MultiRoleHolder(IndexComputation indexComputation) {
        super();
        this.kind = 0;
        this.first = indexComputation;
    }

    /**
     * Kind 10: third captures the state's value now for hasPendingChildren to compare against;
     * second is the parent, which may be null.
     */
    public MultiRoleHolder(ValueState first, MultiRoleHolder second) {
        super();
        this.kind = 10;
        this.first = first;
        this.second = second;
        this.third = first.getValue();
    }

    @Override
    public final Object getValue2() {
        return this.third;
    }

    /**
     * Writes the distance between the end of the last visible line, spacing included, and the
     * viewport end; mainOffset 900, lineSize 100, spacing 8 and viewportEnd 1000 give 8. An empty
     * layout writes 0.
     */
    @Override
    public final void getScrollExtent(int[] indexOut) {
        if(getLayoutInfo().visibleItems.isEmpty()) {
            indexOut[0] = 0;
            return;
        }

        indexOut[0] = Math.abs(((ChainLayoutHelper)n20.last(getLayoutInfo().visibleItems)).mainOffset + getLayoutInfo().lineSize + getLayoutInfo().spacing - getLayoutInfo().viewportEnd);
    }

    /**
     * Same leading, visible, trailing index mapping as getItemType, returning the item's owner
     * instead of its spanCount.
     */
    @Override
    public final Object getItemData(int index) {
        int leadingCount = this.getLayoutInfo().leadingItems.size();
        int visibleCount = this.getLayoutInfo().visibleItems.size();
        if(index < leadingCount) {
            return ((ChainLayoutHelper)this.getLayoutInfo().leadingItems.get(index)).owner;
        }

        if(index >= leadingCount && index < leadingCount + visibleCount) {
            return ((ChainLayoutHelper)this.getLayoutInfo().visibleItems.get(index - leadingCount)).owner;
        }

        if(index >= leadingCount + visibleCount) {
            return ((ChainLayoutHelper)this.getLayoutInfo().trailingItems.get(index - leadingCount - visibleCount)).owner;
        }

        return KeyDefaults.MISSING;
    }

    @Override
    public final List getItems() {
        return (ArrayList)this.first;
    }

    @Override
    public final List getDeferredList() {
        return (ArrayList)this.second;
    }

    @Override
    public final void getFirstVisibleOffset(int[] outOffset) {
        outOffset[0] = this.computeLeadingOffset();
    }

    /**
     * Writes how far the first visible item starts before viewportStart: mainOffset -40 with
     * viewportStart 0 gives 40, while an offset of 10 clamps to 0.
     */
    @Override
    public final void getFirstOffset(int[] outOffset) {
        if(this.getLayoutInfo().visibleItems.isEmpty()) {
            outOffset[0] = 0;
            return;
        }

        int offset = ((ChainLayoutHelper)n20.first(this.getLayoutInfo().visibleItems)).mainOffset + -this.getLayoutInfo().viewportStart;
        outOffset[0] = Math.abs(offset > 0 ? 0 : offset);
    }

    /**
     * The first visible item's spanCount minus indexMargin, floored at 0: spanCount 3 and margin 5
     * give 0. Returns -1 when nothing is visible.
     */
    @Override
    public final int computeLeadingOffset() {
        if(this.getLayoutInfo().visibleItems.isEmpty()) {
            return -1;
        }

        long leading = (long)((ChainLayoutHelper)n20.first(this.getLayoutInfo().visibleItems)).spanCount - this.getLayoutInfo().indexMargin;
        return (int)(leading < 0L ? 0L : leading);
    }

    @Override
    public final void getLastVisibleIndex(int[] outIndex) {
        outIndex[0] = this.computeLastVisible();
    }

    /**
     * The last visible item's spanCount plus indexMargin, computed in long and capped at getSize()
     * - 1; spanCount 8, margin 5 and size 10 give 9.
     */
    @Override
    public final int computeLastVisible() {
        if(this.getLayoutInfo().visibleItems.isEmpty()) {
            return -1;
        }

        long last = (long)((ChainLayoutHelper)n20.last(this.getLayoutInfo().visibleItems)).spanCount + this.getLayoutInfo().indexMargin;
        long maxIndex = this.getSize() - 1L;
        return (int)(last > maxIndex ? maxIndex : last);
    }

    @Override
    public final int getTotalCount() {
        int leadingCount = this.getLayoutInfo().leadingItems.size();
        int visibleCount = this.getLayoutInfo().visibleItems.size();
        return this.getLayoutInfo().trailingItems.size() + (leadingCount + visibleCount);
    }

    /**
     * Op 0 with no operands, replayed as applier.up().
     */
    @Override
    public final void recordSkip() {
        ((IntList)this.first).add(0);
    }

    /**
     * Op 1 with one object operand, replayed as applier.down(value).
     */
    @Override
    public final void recordAppend(Object value) {
        ((IntList)this.first).add(1);
        ((ObjectList)this.second).add(value);
    }

    /**
     * Op 8, replayed through applier.reuse() as described in applyChanges.
     */
    @Override
    public final void recordEnd() {
        ((IntList)this.first).add(8);
    }

    /**
     * Op 6 then index, with value as its object operand; replayed as insertBottomUp(index, value).
     */
    @Override
    public final void recordSetOp(int index, Object value) {
        IntList ops = (IntList)this.first;
        ops.add(6);
        ops.add(index);
        ((ObjectList)this.second).add(value);
    }

    /**
     * Op 5, replayed as insertTopDown(index, value).
     */
    @Override
    public final void recordUpdate(int index, Object value) {
        IntList ops = (IntList)this.first;
        ops.add(5);
        ops.add(index);
        ((ObjectList)this.second).add(value);
    }

    /**
     * Op 3 with three int operands, replayed as move(from, to, count).
     */
    @Override
    public final void recordTriple(int from, int to, int count) {
        IntList ops = (IntList)this.first;
        ops.add(3);
        ops.add(from);
        ops.add(to);
        ops.add(count);
    }

    /**
     * Op 2, replayed as remove(index, count).
     */
    @Override
    public final void recordPair(int index, int count) {
        IntList ops = (IntList)this.first;
        ops.add(2);
        ops.add(index);
        ops.add(count);
    }

    @Override
    public final void dispatchCallback() {
        // Kind 19 delivers a completed read with the info in second and the buffer in third; any
        // other kind delivers a redirect with the info in second and the location in third, with
        // no state check.
        switch(this.kind) {
            case 19: {
                CallbackWrapper wrapper = (CallbackWrapper)this.first;
                CronetRequest request = wrapper.request;
                // Only deliver the read result if the request is still in the reading state.
                if(request.state.compareAndSet(5, 4)) {
                    ByteBuffer buffer = (ByteBuffer)this.third;
                    UrlResponseInfo info = (UrlResponseInfo)this.second;
                    wrapper.callback.onReadCompleted(request, info, buffer);
                }

                return;
            }
            default: {
                CallbackWrapper wrapper = (CallbackWrapper)this.first;
                CronetRequest request = wrapper.request;
                ResponseInfo info = (ResponseInfo)this.second;
                String location = (String)this.third;
                wrapper.callback.onRedirectReceived(request, info, location);
                return;
            }
        }
    }

    /**
     * Both timing getters forward to the start-up result object in third.
     */
    @Override
    public final Long getMaxTimePerTaskInUiThreadMillis() {
        return ((WebViewStartUpResultBoundaryInterface)this.third).getMaxTimePerTaskInUiThreadMillis();
    }

    @Override
    public final Long getTotalTimeInUiThreadMillis() {
        return ((WebViewStartUpResultBoundaryInterface)this.third).getTotalTimeInUiThreadMillis();
    }

    public final void hideLoading() {
        Log.i("HsdpLoadingPanel", "try to hideLoading");
        View loadingView = (View)this.third;
        // A null third means there is no loading view and nothing is posted; otherwise the view
        // goes to a task run on the activity's UI thread.
        if(loadingView == null) {
            return;
        }

        ((Activity)this.first).runOnUiThread(new UiTask(this, loadingView, (byte)14));
    }

    /**
     * Removes the entry in third from the list stored under key second, writing the list back
     * under that key only while it still holds entries.
     */
    public final void removeListener() {
        ListenerMap listeners = (ListenerMap)this.first;
        String key = (String)this.second;
        List list = (List)listeners.get(key);
        if(list != null) {
            list.remove((ListenerEntry)this.third);
        }

        Collection remaining = (Collection)list;
        if(remaining != null && !remaining.isEmpty()) {
            listeners.put(key, list);
        }
    }

    /**
     * Checks that parameters (first) and modulus (second) are set, that the modulus bit length
     * equals the parameters' size, and that an ID (third) is present exactly when the parameters
     * require one; a 2047-bit modulus against 2048-bit parameters throws. Each other failed check
     * calls ErrorLog and returns null if that call returns.
     */
    public final CertificateEntry buildRsaPkcs1Key() throws GeneralSecurityException {
        ByteSequence prefix;
        if(((Pkcs1Parameters)this.first) == null) {
            ErrorLog.fail("Cannot build without parameters");
            return null;
        }

        if(((BigInteger)this.second) == null) {
            ErrorLog.fail("Cannot build without modulus");
            return null;
        }

        int bitLength = ((BigInteger)this.second).bitLength();
        int expectedSize = ((Pkcs1Parameters)this.first).modulusSizeBits;
        if(bitLength != expectedSize) {
            throw new GeneralSecurityException(StringConcat.twoNumbers(bitLength, expectedSize, "Got modulus size ", ", but parameters requires modulus size "));
        }

        if(((Pkcs1Parameters)this.first).hasIdRequirement() && ((Integer)this.third) == null) {
            ErrorLog.fail("Cannot create key without ID requirement with parameters with ID requirement");
            return null;
        }

        if(!((Pkcs1Parameters)this.first).hasIdRequirement() && ((Integer)this.third) != null) {
            ErrorLog.fail("Cannot create key with ID requirement with parameters without ID requirement");
            return null;
        }

        SignatureVariant variant = ((Pkcs1Parameters)this.first).variant;
        // NO_PREFIX gets the empty prefix, LEGACY and CRUNCHY the legacy prefix and TINK its own
        // prefix, both built from the ID; any other variant fails.
        if(variant == SignatureVariant.NO_PREFIX) {
            prefix = OutputPrefix.EMPTY;
        }
        else if(variant != SignatureVariant.LEGACY && variant != SignatureVariant.CRUNCHY) {
            if(variant != SignatureVariant.TINK) {
                ErrorLog.failUnknown("Unknown RsaSsaPkcs1Parameters.Variant: " + variant);
                return null;
            }

            prefix = OutputPrefix.tinkPrefix(((Integer)this.third));
        }
        else {
            prefix = OutputPrefix.legacyPrefix(((Integer)this.third));
        }

        return new CertificateEntry(((Pkcs1Parameters)this.first), ((BigInteger)this.second), prefix, ((Integer)this.third));
    }

    /**
     * Same checks and prefix rules as buildRsaPkcs1Key, for PSS parameters.
     */
    public final PssPublicKey buildPublicKey() throws GeneralSecurityException {
        ByteSequence prefix;
        if(((PssParameters)this.first) == null) {
            ErrorLog.fail("Cannot build without parameters");
            return null;
        }

        if(((BigInteger)this.second) == null) {
            ErrorLog.fail("Cannot build without modulus");
            return null;
        }

        int bitLength = ((BigInteger)this.second).bitLength();
        int expectedSize = ((PssParameters)this.first).modulusSizeBits;
        if(bitLength != expectedSize) {
            throw new GeneralSecurityException(StringConcat.twoNumbers(bitLength, expectedSize, "Got modulus size ", ", but parameters requires modulus size "));
        }

        if(((PssParameters)this.first).hasIdRequirement() && ((Integer)this.third) == null) {
            ErrorLog.fail("Cannot create key without ID requirement with parameters with ID requirement");
            return null;
        }

        if(!((PssParameters)this.first).hasIdRequirement() && ((Integer)this.third) != null) {
            ErrorLog.fail("Cannot create key with ID requirement with parameters without ID requirement");
            return null;
        }

        KeyVariant variant = ((PssParameters)this.first).variant;
        if(variant == KeyVariant.NO_PREFIX) {
            prefix = OutputPrefix.EMPTY;
        }
        else if(variant != KeyVariant.LEGACY && variant != KeyVariant.CRUNCHY) {
            if(variant != KeyVariant.TINK) {
                ErrorLog.failUnknown("Unknown RsaSsaPssParameters.Variant: " + variant);
                return null;
            }

            prefix = OutputPrefix.tinkPrefix(((Integer)this.third));
        }
        else {
            prefix = OutputPrefix.legacyPrefix(((Integer)this.third));
        }

        return new PssPublicKey(((PssParameters)this.first), ((BigInteger)this.second), prefix, ((Integer)this.third));
    }

    @Override
    public final String toString() {
        switch(this.kind) {
            case 15: {
                // Kind 15 prints the name, then each node value after the head, comma-separated
                // inside braces; other kinds use Object's toString.
                StringBuilder builder = new StringBuilder(32);
                builder.append(((String)this.first));
                builder.append('{');
                ValueNode node = (ValueNode)this.second;
                String separator = "";
                while(true) {
                    node = (ValueNode)node.next;
                    if(node == null) {
                        return builder.append('}').toString();
                    }

                    Object value = node.value;
                    builder.append(separator);
                    if(value != null && value.getClass().isArray()) {
                        // Wrapping the array in a one-element array lets deepToString render any
                        // array type; the outer brackets are then cut, so int[]{1, 2} gives "[[1,
                        // 2]]", then "[1, 2]".
                        String text = Arrays.deepToString(new Object[]{value});
                        builder.append(text, 1, text.length() - 1);
                    }
                    else {
                        builder.append(value);
                    }

                    separator = ", ";
                }
            }
            default: {
                return super.toString();
            }
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T)thrown;
    }
}
