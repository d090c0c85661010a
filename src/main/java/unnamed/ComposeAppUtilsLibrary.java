/*
 * Static helpers that share no state except a few caches: paint alpha and float formatting, direct
 * writes into a gn2 writer's p array, composer-slot helpers, serial-descriptor building and
 * hashing, file writing, parent-directory creation and recursive deletion, column lookup,
 * reflective construction and a package-metadata lookup. The slot helpers all follow one sequence.
 * Each key goes through the composer's f, h or d, the current slot is read with M, and a new
 * object is stored with k0 when a key changed or the slot holds p60.a, so one object survives
 * until its keys change. getMetaData and getCheckIcon fill the static appContext, cachedMetaData
 * and cachedCheckIcon on first use and return them afterwards, and getMetaData touches its two
 * only while holding lock. Every descriptor builder rejects a blank name before creating anything.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Trace;
import android.text.TextPaint;

import com.nordator.appkiller.ui.activities.nonpip.NonPipActivity;
import com.nordator.appkiller.ui.activities.pip.PipActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Static helpers and shared constants, including the preference keys below; most methods take the
 * composer as their last argument.
 */
public abstract class ComposeAppUtils {
    /**
     * getMetaData reads and writes appContext and cachedMetaData only while holding this object.
     */
    public static final Object lock = new Object();
    public static final vr negativeOneDp = new vr(-1.0f);
    public static final vr positiveOneDp = new vr(1.0f);
    public static final l6 resumeToken = new l6("RESUME_TOKEN", (byte) 13);
    public static final h50 specA = new h50(-39202156, false, new m50((byte) 5));
    public static final h50 specB = new h50(1582488484, false, new m50((byte) 6));
    public static final h50 specC = new h50(414328099, false, new m50((byte) 7));
    public static final h50 specD = new h50(-1514016380, false, new m50((byte) 8));
    public static final tm0 fallbackHolder = new tm0();
    public static final l6 nullSentinel = new l6("NULL", (byte) 13);
    public static final l6 uninitializedSentinel = new l6("UNINITIALIZED", (byte) 13);
    public static final ComponentFactory componentFactory = new ComponentFactory((byte) 12);
    public static final tx4 descriptorFactory = new tx4((byte) 9);
    /**
     * Set only after cachedMetaData has been stored, so when it matches a caller's application
     * context the Bundle beside it belongs to that context. It stays null until the first fetch
     * completes.
     */
    public static Context appContext;
    public static Bundle cachedMetaData;
    /**
     * Null until getCheckIcon first builds the icon, which it returns from then on.
     */
    public static kg1 cachedCheckIcon;

    /**
     * The base answer is false for every value, and subclasses that need another answer override
     * it.
     */
    public boolean isEnabledFor(m51 value) {
        return false;
    }

    /**
     * The base version always throws IllegalStateException, so a subclass that is asked for a
     * fallback must override it.
     */
    public Object getFallbackValue() {
        throw new IllegalStateException("");
    }

    public abstract boolean isActive();

    /**
     * A NaN alpha leaves the paint unchanged, and other values are clamped to 0..1 first. For
     * example, 0.5 becomes round(127.5) = 128 and 1.7 becomes 255.
     */
    public static final void applyTextAlpha(TextPaint textPaint, float f) {
        if (!Float.isNaN(f)) {
            if (f < 0.0f) {
                f = 0.0f;
            }
            if (f > 1.0f) {
                f = 1.0f;
            }
            // setAlpha works in 0..255, so the clamped fraction is scaled by 255 and rounded, and
            // 0.0 gives 0.
            textPaint.setAlpha(Math.round(f * 255.0f));
        }
    }

    /**
     * An index outside writer.p throws ArrayIndexOutOfBoundsException, because nothing here checks
     * it first.
     */
    public static final void setSlot(gn2 writer, int offset, Object value) {
        // The slot index is writer.q minus the b of the top entry in writer.l, plus offset. With q
        // = 10, b = 4 and offset 1, slot 7 is written. writer.m must be at least 1.
        writer.p[(writer.q - writer.l[writer.m - 1].b) + offset] = value;
    }

    /**
     * Both values share one base, so offset and secondOffset are relative to the same start as in
     * setSlot.
     */
    public static final void setTwoSlots(gn2 writer, int offset, Object value, int secondOffset, Object secondValue) {
        // The base is computed once, so both writes use the same top entry of writer.l. With base
        // 7, offsets 0 and 2 write slots 7 and 9.
        int base = writer.q - writer.l[writer.m - 1].b;
        Object[] slots = writer.p;
        slots[base + offset] = value;
        slots[base + secondOffset] = secondValue;
    }

    /**
     * Fills three consecutive slots starting at the base, that is, offsets 0, 1 and 2.
     */
    public static final void setThreeSlots(gn2 writer, Object first, Object second, Object third) {
        // With base 7 the three values land in slots 7, 8 and 9.
        int base = writer.q - writer.l[writer.m - 1].b;
        Object[] slots = writer.p;
        slots[base] = first;
        slots[base + 1] = second;
        slots[base + 2] = third;
    }

    public static final ja2 withSemanticsModifier(ja2 modifier, yj2 state, vz3 orientation, wz3 behavior, ra0 source) {
        return modifier.d(new cy3(state, orientation, behavior, source));
    }

    /**
     * Non-finite values get fixed text, so only finite values reach the int cast.
     */
    public static final String formatOneDecimal(float value) {
        if (Float.isNaN(value)) {
            return "NaN";
        }
        if (Float.isInfinite(value)) {
            if (value < 0.0f) {
                return "-Infinity";
            }
            return "Infinity";
        }
        // The cast truncates toward zero, so negatives behave differently at the half. 2.25 gives
        // 22.5, then 23, then "2.3", while -2.25 gives -22.5 and a difference of -0.5, so it stays
        // "-2.2".
        float scaled = value * 10.0f;
        // A scaled value beyond the int range saturates at Integer.MAX_VALUE or Integer.MIN_VALUE
        // in this cast.
        int truncated = (int) scaled;
        // A fractional part of 0.5 or more rounds the tenths up. For example, 2.35 gives 23.5,
        // then 24, then "2.4".
        return String.valueOf((scaled - truncated >= 0.5f ? truncated + 1 : truncated) / 10.0f);
    }

    public static final String describeDescriptor(vi3 descriptor) {
        return n20.e1(ob.c0(0, descriptor.d()), ", ", descriptor.b() + "(", ")", 0, new ia1(descriptor, (byte) 21), 24);
    }

    public static ja2 withVerticalScroll(ja2 modifier, cf3 state) {
        mc2 scrollSource = state.e;
        // Three modifiers are chained in this order: the dk1.m result, then the ff3 carrying
        // state.e, kn2.Vertical and state, then a pf3 on the same state.
        return modifier.d(dk1.m(ga2.a, fe1.c))
                .d(new ff3(null, null, null, scrollSource, kn2.Vertical, state, true, true))
                .d(new pf3(state));
    }

    /**
     * An empty list returns 0 without adding layout.t.
     */
    public static final int averageItemSize(sy1 layout) {
        List items = layout.n;
        if (items.isEmpty()) {
            return 0;
        }
        // Each item is cast to ty1 and its k is summed in an int, which wraps if the total exceeds
        // Integer.MAX_VALUE.
        int size = ((Collection) items).size();
        int total = 0;
        for (int i = 0; i < size; i++) {
            total += ((ty1) items.get(i)).k;
        }
        // Integer division truncates before t is added. For example, sizes 10, 11 and 12 give 33 /
        // 3 = 11, plus t.
        return total / items.size() + layout.t;
    }

    /**
     * The stream appends when the modes contain APPEND and otherwise truncates the file.
     * try-with-resources closes it even if write throws.
     */
    public static void writeBytes(File file, byte[] bytes) throws IOException {
        int modeFlag = zg1.c;
        sg1 modes = m33.j;
        // FileOutputStream creates a missing file but not missing parent directories, and
        // ensureParentDirs covers those when it is called first.
        try (OutputStream stream = new FileOutputStream(file, modes.contains(sx0.APPEND))) {
            stream.write(bytes);
        }
    }

    /**
     * The metadata is fetched at most once per application context. Later calls with the same
     * application context return the cached Bundle without querying the package manager.
     */
    public static Bundle getMetaData(Context context) {
        Context applicationContext = context.getApplicationContext();
        Bundle metaData;
        synchronized (lock) {
            // This is compared by identity under the lock, so a new application context triggers
            // one refetch and concurrent callers never see a half-written pair.
            if (applicationContext != appContext) {
                // Once the try below is entered, exactly one Trace.endSection call runs, on
                // success and on failure alike.
                cc5.a("CronetManifest#getMetaData fetching info");
                ServiceInfo info = null;
                try {
                    try {
                        // The lookup names the service component android.net.http.MetaDataHolder
                        // in the application's own package, and only its metaData Bundle is kept.
                        info = applicationContext.getPackageManager()
                                .getServiceInfo(new ComponentName(applicationContext, "android.net.http.MetaDataHolder"),
                                787072);
                    } catch (PackageManager.NameNotFoundException | NullPointerException e) {
                        // a missing holder service leaves the metadata empty
                    }
                    Bundle loaded;
                    // A missing service or missing metadata is cached as an empty Bundle, so
                    // callers never receive null.
                    if (info == null || (loaded = info.metaData) == null) {
                        loaded = new Bundle();
                    }
                    // appContext is only updated after the Bundle is stored. A throw before this
                    // point leaves the cache unmarked, and the next call retries.
                    cachedMetaData = loaded;
                    appContext = applicationContext;
                } catch (Throwable e) {
                    // endSection runs on the failure path too. If it fails, that error is attached
                    // as suppressed and the original throwable still propagates.
                    try {
                        Trace.endSection();
                    } catch (Throwable suppressed) {
                        e.addSuppressed(suppressed);
                    }
                    throw e;
                }
                Trace.endSection();
            }
            // This is read inside the synchronized block, so the returned Bundle is the one paired
            // with the appContext just checked or set.
            metaData = cachedMetaData;
        }
        return metaData;
    }

    public static final void rememberCallback(Object key, t51 effect, c71 composer) {
        // f runs on every pass before M, whether or not the slot is filled, so the key check never
        // depends on the stored value.
        boolean changed = composer.f(key);
        Object remembered = composer.M();
        // A new rm0 is stored when the key changed or the stored value is p60.a. Otherwise the
        // earlier instance is kept across calls.
        if (changed || remembered == p60.a) {
            remembered = new rm0(effect);
            composer.k0(remembered);
        }
        rm0 disposable = (rm0) remembered;
    }

    public static final void rememberCallbackPair(Object key, Object secondKey, t51 effect, c71 composer) {
        // The non-short-circuit | makes both f() calls run every time. With || the second key
        // would not be passed to f() whenever the first one changed.
        boolean changed = composer.f(key) | composer.f(secondKey);
        Object remembered = composer.M();
        if (changed || remembered == p60.a) {
            remembered = new rm0(effect);
            composer.k0(remembered);
        }
        rm0 disposable = (rm0) remembered;
    }

    public static final void drawCardContent(tp2 painter, ja2 modifier, yr alignment, wj5 contentScale, float alpha, c71 composer, int changed) {
        int dirty;
        yr usedAlignment;
        wj5 usedContentScale;
        float usedAlpha;
        composer.c0(1142754848);
        // Each parameter has its own bit group in changed: 6 for painter, 48 for the null slot and
        // 384 for modifier. When a group is zero, the composer is asked and 4/2, 32/16 or 256/128
        // is recorded.
        if ((changed & 6) == 0) {
            if ((changed & 8) == 0) {
                dirty = composer.f(painter) ? 4 : 2;
            } else {
                dirty = composer.h(painter) ? 4 : 2;
            }
            // The caller's bits, including the 8 that chose h over f, are merged into dirty
            // together with the new painter bits.
            dirty |= changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.f(null) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.f(modifier) ? 256 : 128;
        }
        // For example, changed = 0 with every comparison reporting a change gives dirty = 4 | 32 |
        // 256 = 292 before the fixed bits are added with |.
        int flags = dirty | 1797120;
        // When this returns false, the whole body is skipped and composer.U() runs instead.
        if (composer.R(flags & 1, (flags & 599187) != 599186)) {
            yr defaultAlignment = bc1.f;
            composer.a0(1899381698);
            composer.q(false);
            ja2 clipped = dk1.n(modifier.d(ga2.a));
            wj5 defaultContentScale = k90.a;
            ja2 painted = hy0.y(clipped, painter, defaultAlignment, defaultContentScale, 1.0f, null, 2);
            // hc.h is stored in the slot on the first pass only and is reused as the measure
            // policy afterwards.
            Object remembered = composer.M();
            if (remembered == p60.a) {
                remembered = hc.h;
                composer.k0(remembered);
            }
            b82 measurePolicy = (b82) remembered;
            // composer.U is hashed to an int here and written through e33.i below, after the other
            // three e33 writes.
            int compositeKey = Long.hashCode(composer.U);
            ja2 materialized = ob.O(composer, painted);
            os2 locals = composer.l();
            composer.e0();
            // T chooses between k with uu1.S and n0, and both paths then run the same e33 writes.
            if (composer.T) {
                composer.k(uu1.S);
            } else {
                composer.n0();
            }
            dramerex.qp1.h(e33.h, composer, measurePolicy);
            dramerex.qp1.h(e33.g, composer, locals);
            dramerex.qp1.g(composer);
            dramerex.qp1.h(e33.f, composer, materialized);
            dramerex.qp1.h(e33.i, composer, Integer.valueOf(compositeKey));
            composer.q(true);
            // These defaults, not the caller's arguments, are what eg1 receives after this branch.
            usedAlpha = 1.0f;
            usedContentScale = defaultContentScale;
            usedAlignment = defaultAlignment;
        } else {
            // In the skipped branch the caller's alignment, contentScale and alpha are forwarded
            // unchanged to the rescheduled eg1.
            composer.U();
            usedAlignment = alignment;
            usedContentScale = contentScale;
            usedAlpha = alpha;
        }
        // With a null scope nothing is stored. Otherwise eg1 gets the original changed value, not
        // dirty or flags.
        t13 scope = composer.s();
        if (scope != null) {
            scope.d = new eg1(painter, modifier, usedAlignment, usedContentScale, usedAlpha, changed);
        }
    }

    public static final void rememberInvoker(h61 block, c71 composer, Object key) {
        fb0 context = composer.S;
        // The stored tt1 keeps the composer's S captured at creation time. It is replaced only
        // when key changes or the slot holds p60.a.
        boolean changed = composer.f(key);
        Object remembered = composer.M();
        if (changed || remembered == p60.a) {
            remembered = new tt1(context, block);
            composer.k0(remembered);
        }
        tt1 effect = (tt1) remembered;
    }

    public static final void rememberInvokerPair(Object key, Object secondKey, h61 block, c71 composer) {
        fb0 context = composer.S;
        // Both keys are always passed to f(), for the same reason as in rememberCallbackPair.
        boolean changed = composer.f(key) | composer.f(secondKey);
        Object remembered = composer.M();
        if (changed || remembered == p60.a) {
            remembered = new tt1(context, block);
            composer.k0(remembered);
        }
        tt1 effect = (tt1) remembered;
    }

    /**
     * A blank name goes to jq3.o and yields null. A name equal to the wrapped descriptor's name
     * throws IllegalArgumentException.
     */
    public static final fk4 withSerialName(vi3 descriptor, String serialName) {
        if (gt3.b0(serialName)) {
            jq3.o("Blank serial names are prohibited");
            return null;
        }
        if (!serialName.equals(descriptor.b())) {
            // Only a descriptor whose c() is a cy2 has the new name passed to iy2.a before it is
            // wrapped.
            if (descriptor.c() instanceof cy2) {
                iy2.a(serialName);
            }
            return new fk4(descriptor, serialName);
        }
        // For a descriptor named User wrapped as User, the message ends with "(User) cannot be the
        // same as the name of the original descriptor (User)".
        StringBuilder message = ym4.n("The name of the wrapped descriptor (", serialName, ") cannot be the same as the name of the original descriptor (");
        message.append(descriptor.b());
        message.append(')');
        throw new IllegalArgumentException(message.toString());
    }

    public static final void setActionSlot(r51 action, c71 composer) {
        gn2 writer = composer.N.b.a;
        // setSlot reads q, l and m when it runs, so it sees the state that writer.R(sm2.c) leaves
        // behind, and the action lands at offset 0 of that base.
        writer.R(sm2.c);
        setSlot(writer, 0, action);
    }

    /**
     * Each anchor's group is read for its first slot. A group with no slots yields p60.a, which is
     * not a t13 and is skipped. Only t13 slots get their owner replaced.
     */
    public static void updateSlotOwners(io3 reader, List list, u13 owner) {
        // An empty list returns at once without touching reader. Otherwise each entry is cast to
        // w61 and resolved to a group index by reader.c.
        if (!list.isEmpty()) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                int anchorIndex = reader.c((w61) list.get(i));
                int start = reader.P(reader.r(anchorIndex), reader.b);
                int[] groups = reader.b;
                Object slot = start < reader.h(reader.r(anchorIndex + 1), groups) ? reader.c[reader.i(start)] : p60.a;
                t13 scope = null;
                if (slot instanceof t13) {
                    scope = (t13) slot;
                }
                if (scope != null) {
                    // The same owner is written to every matching scope, so after the loop all of
                    // them share it.
                    scope.a = owner;
                }
            }
        }
    }

    /**
     * The element count passed on is the size of builder.c after builderAction has run. A blank
     * name yields null before the builder is created.
     */
    public static final xi3 buildSerialDescriptorWithBuilder(String serialName, vi3[] typeParameters, t51 builderAction) {
        if (gt3.b0(serialName)) {
            jq3.o("Blank serial names are prohibited");
            return null;
        }
        u00 builder = new u00(serialName);
        // builderAction runs before xi3 is created, and the same builder instance is then handed
        // to xi3 as its last argument.
        builderAction.invoke(builder);
        return new xi3(serialName, pt3.l, builder.c.size(), hm.L0(typeParameters), builder);
    }

    /**
     * Without a builder action the count comes from a fresh builder, and the kind is fixed to
     * pt3.l.
     */
    public static xi3 buildSerialDescriptor(String serialName, vi3[] typeParameters) {
        if (gt3.b0(serialName)) {
            jq3.o("Blank serial names are prohibited");
            return null;
        }
        u00 builder = new u00(serialName);
        return new xi3(serialName, pt3.l, builder.c.size(), hm.L0(typeParameters), builder);
    }

    public static final xi3 buildSerialDescriptorOfKindWithBuilder(String serialName, k4 kind, vi3[] typeParameters, t51 builderAction) {
        if (gt3.b0(serialName)) {
            jq3.o("Blank serial names are prohibited");
            return null;
        }
        // pt3.l is rejected here because the message sends that kind to
        // buildClassSerialDescriptor.
        if (kind.equals(pt3.l)) {
            jq3.o("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
            return null;
        }
        u00 builder = new u00(serialName);
        builderAction.invoke(builder);
        return new xi3(serialName, kind, builder.c.size(), hm.L0(typeParameters), builder);
    }

    /**
     * The checks match the builder variant and run in the same order: a blank name is reported
     * before the kind is compared, and pt3.l still yields null.
     */
    public static xi3 buildSerialDescriptorOfKind(String serialName, k4 kind, vi3[] typeParameters) {
        if (gt3.b0(serialName)) {
            jq3.o("Blank serial names are prohibited");
            return null;
        }
        if (kind.equals(pt3.l)) {
            jq3.o("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
            return null;
        }
        u00 builder = new u00(serialName);
        return new xi3(serialName, kind, builder.c.size(), hm.L0(typeParameters), builder);
    }

    /**
     * An exact column name match wins. Otherwise the backtick-quoted form is tried, so "id" also
     * finds a column named "`id`". Returns -1 when neither form matches.
     */
    public static final int findColumnIndex(uu3 statement, String name) {
        // When names repeat, the lowest index wins, because each loop stops at its first match.
        // Zero columns give -1 from both loops.
        int columnCount = statement.getColumnCount();
        int quotedIndex = 0;
        int index = 0;
        while (true) {
            if (index >= columnCount) {
                index = -1;
                break;
            }
            if (name.equals(statement.getColumnName(index))) {
                break;
            }
            index++;
        }
        if (index >= 0) {
            return index;
        }
        String quoted = si3.q("`", name, '`');
        int quotedColumnCount = statement.getColumnCount();
        while (true) {
            if (quotedIndex >= quotedColumnCount) {
                quotedIndex = -1;
                break;
            }
            if (quoted.equals(statement.getColumnName(quotedIndex))) {
                break;
            }
            quotedIndex++;
        }
        return quotedIndex >= 0 ? quotedIndex : -1;
    }

    public static final ob0 createDensityOwner(c71 composer) {
        // A new v33 around composer.S is built on every call, and nothing is kept in a slot.
        return new v33(composer.S);
    }

    /**
     * getCanonicalFile can itself throw IOException, which propagates unchanged.
     */
    public static void ensureParentDirs(File file) throws IOException {
        // The canonical form gives relative paths a real parent. A root-level file has no parent,
        // and nothing is created for it.
        File parentFile = file.getCanonicalFile().getParentFile();
        if (parentFile != null) {
            parentFile.mkdirs();
            // The mkdirs result is ignored and isDirectory decides instead, so a directory that
            // already exists counts as success.
            if (!parentFile.isDirectory()) {
                throw new IOException("Unable to create parent directories of " + file);
            }
        }
    }

    /**
     * This requires a declared no-argument constructor that is public. A non-public one throws
     * RuntimeException, and anything thrown by the constructor or by these checks is rethrown
     * unwrapped through sneakyThrow.
     */
    public static ce4 newInstanceOf(Class modelClass) {
        try {
            Constructor constructor;
            try {
                // With no parameter types, this finds only the no-argument constructor, whatever
                // its visibility, and the public check comes next.
                constructor = modelClass.getDeclaredConstructor(new Class[0]);
            } catch (NoSuchMethodException e) {
                hn2.j("Cannot create an instance of ", modelClass, e);
                return null;
            }
            if (!Modifier.isPublic(constructor.getModifiers())) {
                throw new RuntimeException("Cannot create an instance of " + modelClass);
            }
            try {
                // The result is cast to ce4, so a class of another type throws ClassCastException,
                // which is also rethrown through sneakyThrow.
                return (ce4) constructor.newInstance(new Object[0]);
            } catch (InstantiationException e) {
                hn2.j("Cannot create an instance of ", modelClass, e);
                return null;
            } catch (IllegalAccessException e) {
                hn2.j("Cannot create an instance of ", modelClass, e);
                return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final Object readCompositionLocal(e70 node, f03 local) {
        // The node must be attached before its locals are read. Otherwise vi1.b is called first.
        if (!((ia2) node).a.n) {
            vi1.b("Cannot read CompositionLocal because the Modifier node is not currently attached.");
        }
        os2 locals = (os2) sm1.R(node).B;
        return rt.F(locals, local);
    }

    public static boolean deleteRecursively(File file) {
        if (!file.isDirectory()) {
            file.delete();
            return true;
        }
        File[] listFiles = file.listFiles();
        // listFiles returns null when the directory cannot be listed, and that is reported as
        // false.
        if (listFiles == null) {
            return false;
        }
        boolean deleted = true;
        // Children are visited in listFiles order, and a false from any of them makes the final
        // result false.
        for (File child : listFiles) {
            // The recursive call comes before && so every child is still visited after an earlier
            // failure.
            deleted = deleteRecursively(child) && deleted;
        }
        return deleted;
    }

    /**
     * The icon is built on the first call and the cached instance is returned afterwards.
     */
    public static final kg1 getCheckIcon() {
        // The static is read once, so a write to it between the check and the return cannot change
        // what this call returns.
        kg1 icon = cachedCheckIcon;
        if (icon != null) {
            return icon;
        }
        // The path is drawn on a 24 by 24 viewport.
        jg1 builder = new jg1("Filled.Check", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        xp3 fill = new xp3(-72057594037927936L);
        ArrayList pathNodes = new ArrayList(32);
        pathNodes.add(new hr2(9.0f, 16.17f));
        pathNodes.add(new gr2(4.83f, 12.0f));
        pathNodes.add(new or2(-1.42f, 1.41f));
        pathNodes.add(new gr2(9.0f, 19.0f));
        pathNodes.add(new gr2(21.0f, 7.0f));
        pathNodes.add(new or2(-1.41f, -1.41f));
        pathNodes.add(dr2.c);
        jg1.a(builder, pathNodes, fill);
        // The built icon is stored before it is returned, so every later call takes the early
        // return above.
        kg1 built = builder.b();
        cachedCheckIcon = built;
        return built;
    }

    /**
     * The hash combines the descriptor name, the type parameters, the element names in index order
     * and the element kinds. It is computed as ((h * 31) + names) * 31 + kinds.
     */
    public static final int hashDescriptor(vi3 descriptor, vi3[] typeParameters) {
        // Arrays.hashCode gives 0 for a null array and 1 for an empty one.
        int hashCode = (descriptor.b().hashCode() * 31) + Arrays.hashCode(typeParameters);
        int remaining = descriptor.d();
        int namesHash = 1;
        while (true) {
            int elementHash = 0;
            if (!(remaining > 0)) {
                break;
            }
            int count = descriptor.d();
            // count - remaining walks the elements from index 0 up to d() - 1.
            vi3 element = descriptor.j(count - remaining);
            remaining--;
            int shifted = namesHash * 31;
            String elementName = element.b();
            if (elementName != null) {
                elementHash = elementName.hashCode();
            }
            namesHash = shifted + elementHash;
        }
        // With no elements, both loops end at once and the result is (h * 31 + 1) * 31 + 1, where
        // h is the value from the first line.
        int remainingKinds = descriptor.d();
        int kindsHash = 1;
        while (true) {
            int elementHash = 0;
            if (!(remainingKinds > 0)) {
                return ((hashCode * 31) + namesHash) * 31 + kindsHash;
            }
            int count = descriptor.d();
            k4 kind = descriptor.j(count - remainingKinds).c();
            remainingKinds--;
            // A null kind, like a null name above, contributes 0 to the running hash.
            if (kind != null) {
                elementHash = kind.hashCode();
            }
            kindsHash = (kindsHash * 31) + elementHash;
        }
    }

    public static final n62 rememberActivityResult(p3 contract, t51 onResult, c71 composer) {
        PermissionUtils.f0(contract, composer);
        // The effect below is keyed on this returned currentOnResult rather than on onResult
        // itself.
        qd2 currentOnResult = PermissionUtils.f0(onResult, composer);
        Object[] inputs = new Object[0];
        Object remembered = composer.M();
        oj5 empty = p60.a;
        if (remembered == empty) {
            // The c instance is created on the first pass only and is handed to m13.v on every
            // pass.
            remembered = new c((byte) 2);
            composer.k0(remembered);
        }
        // The key is produced by m13.v from an empty input array and the remembered c factory.
        String key = (String) m13.v(inputs, (r51) remembered, composer);
        // An owner read from b32.a takes precedence, and the context walk below runs only when
        // that read gives null.
        y3 registryOwner = (y3) composer.j(b32.a);
        if (registryOwner == null) {
            composer.a0(1213380307);
            Context context = (Context) composer.j(pb.b);
            // This unwraps ContextWrapper layers until one is a y3. Reaching a context that is not
            // a wrapper gives null.
            while (true) {
                if (context instanceof ContextWrapper) {
                    if (!(context instanceof y3)) {
                        context = ((ContextWrapper) context).getBaseContext();
                        continue;
                    }
                } else {
                    context = null;
                }
                registryOwner = (y3) context;
                break;
            }
        } else {
            composer.a0(1213379439);
        }
        // This closes the a0 group opened in whichever branch ran. Both branches must reach it.
        composer.q(false);
        if (registryOwner == null) {
            xm4.q("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner");
            return null;
        }
        // The owner is cast to w40 for its i field, so an owner of another type throws
        // ClassCastException.
        u40 registry = ((w40) registryOwner).i;
        Object rememberedHolder = composer.M();
        if (rememberedHolder == empty) {
            rememberedHolder = new q3();
            composer.k0(rememberedHolder);
        }
        // The q3 holder and the n62 built around it are created once and never replaced, so the
        // returned launcher is the same object on every pass.
        q3 launcherHolder = (q3) rememberedHolder;
        Object rememberedLauncher = composer.M();
        if (rememberedLauncher == empty) {
            rememberedLauncher = new n62(launcherHolder);
            composer.k0(rememberedLauncher);
        }
        n62 launcher = (n62) rememberedLauncher;
        // All five keys pass through the non-short-circuit |, so every call to h and f happens
        // each time.
        boolean effectChanged = composer.h(launcherHolder) | composer.h(registry) | composer.f(key) | composer.h(contract) | composer.f(currentOnResult);
        Object rememberedEffect = composer.M();
        if (effectChanged || rememberedEffect == empty) {
            // The stored v3 captures the current holder, registry, key, contract and
            // currentOnResult, so a change in any of them replaces it.
            rememberedEffect = new v3(launcherHolder, registry, key, contract, currentOnResult, (byte) 0);
            composer.k0(rememberedEffect);
        }
        t51 registerEffect = (t51) rememberedEffect;
        // The disposable is recreated only when registry, key or contract change. A change in
        // onResult alone only rebuilds the effect stored above.
        boolean keysChanged = composer.f(registry) | composer.f(key) | composer.f(contract);
        Object rememberedDisposable = composer.M();
        if (keysChanged || rememberedDisposable == empty) {
            rememberedDisposable = new rm0(registerEffect);
            composer.k0(rememberedDisposable);
        }
        rm0 disposable = (rm0) rememberedDisposable;
        return launcher;
    }

    public static final cf3 rememberDefaultState(c71 composer) {
        Object[] inputs = new Object[0];
        // The d(0) call takes part in the change check, so the init stored below is replaced only
        // when it reports a change or the slot holds p60.a.
        boolean changed = composer.d(0);
        Object remembered = composer.M();
        if (changed || remembered == p60.a) {
            remembered = new xd3((byte) 10);
            composer.k0(remembered);
        }
        r51 init = (r51) remembered;
        return (cf3) m13.x(inputs, cf3.k, init, composer, 0);
    }

    // rethrows checked exceptions such as constructor failures without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so any Throwable, checked or not,
        // leaves here as it is. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
