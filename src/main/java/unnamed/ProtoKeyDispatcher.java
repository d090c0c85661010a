/*
 * One class implements several key, parameter, component and splitting interfaces, and the kind
 * byte picks the branch each method takes. Each method compares kind with its own case value and
 * sends every other value to its default branch: AEAD serialization helpers for the case, XChaCha
 * ones for the default. The class also holds static throw helpers used by other classes, and
 * toWorkInfos, which converts work spec records into WorkStatus values. A dispatcher holds no
 * state beyond kind, so one instance can be shared.
 */
package unnamed;

import com.google.firebase.datatransport.TransportRegistrar;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.UUID;

public final class ProtoKeyDispatcher implements KeyParsingFunction, ParametersSerializingFunction, ComponentCreator,
        PrimitiveBuilder, ParametersParsingFunction, KeySerializingFunction, SplitStrategy, EnabledFlag {
    /**
     * Each switch checks a different value. For example, kind 17 parses AEAD parameters in
     * keyFromTemplate, but the same instance takes the XChaCha default in serializeKey, parseKey,
     * keyTemplateOf and buildPrimitive.
     */
    public final byte kind;

    public ProtoKeyDispatcher(byte b) {
        this.kind = b;
    }

    /**
     * These helpers always throw and are declared void, so callers add an unreachable return after
     * them, as ProtoArrayList.mutableCopyWithCapacity does.
     */
    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    public static void throwNoSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    public static void throwIllegalArgumentOf(String prefix, Object first, Object second) {
        // The parts are joined with no separators, so the prefix must carry its own spacing.
        String message = new StringBuilder(prefix).append(first).append(second).toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwIllegalArgumentOfFour(String prefix, Object first, Object second, Object third,
            Object fourth) {
        String message = new StringBuilder(prefix).append(first).append(second).append(third).append(fourth)
                .toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwFailure() {
        throw new FailureException();
    }

    public static void throwIllegalArgumentMessage(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgumentPair(String prefix, Object first, Object second) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    public static void raiseFailure() {
        throw new FailureException();
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    @Override
    public KeyParameters keyFromTemplate(ParametersSerialization serialization) throws GeneralSecurityException {
        switch (this.kind) {
            case 17:
                return AeadProtoSerialization.parseParameters(serialization);
            default:
                return XChaChaProtoSerialization.parseParameters(serialization);
        }
    }

    @Override
    public ValueContainer serializeKey(CryptoKey key) throws GeneralSecurityException {
        switch (this.kind) {
            case 18:
                return AeadProtoSerialization.serializeKey((AeadKey) key);
            default:
                return XChaChaProtoSerialization.serializeKey((XChaChaKey) key);
        }
    }

    @Override
    public CryptoKey parseKey(ValueContainer container) throws GeneralSecurityException {
        switch (this.kind) {
            case 19:
                return AeadProtoSerialization.parseKey(container);
            default:
                return XChaChaProtoSerialization.parseKey(container);
        }
    }

    @Override
    public boolean isEnabled() {
        // Reports false for every kind.
        return false;
    }

    @Override
    public ParametersSerialization keyTemplateOf(KeyParameters parameters) throws GeneralSecurityException {
        switch (this.kind) {
            case 16:
                return AeadProtoSerialization.serializeParameters((AeadParameters) parameters);
            default:
                // The default builds a serialization with the XChaCha20-Poly1305 key type URL. Its
                // prefix type is taken from the parameters' variant, and its key format is an
                // empty, default-built one.
                return ParametersSerialization.create("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key",
                        XChaChaProtoSerialization.toPrefixType(((XChaChaParameters) parameters).variant),
                        XChaChaKeyFormat.newBuilder().build());
        }
    }

    @Override
    public Object decodeObject(ValueContainer container) {
        switch (this.kind) {
            case 5:
                // Kinds 5 and 6 select their own registrar factories, and every other kind uses
                // the third.
                return TransportRegistrar.c(container);
            case 6:
                return TransportRegistrar.b(container);
            default:
                return TransportRegistrar.a(container);
        }
    }

    @Override
    public Iterator iterateMatches(HandlerConfig config, CharSequence charSequence) {
        // The iterator ignores kind; each call starts a fresh iteration over the given input.
        return new SplitIterator(config, charSequence);
    }

    public void onFailure(Exception e) {
    }

    @Override
    public Object buildPrimitive(CryptoKey key) throws GeneralSecurityException {
        switch (this.kind) {
            case 15:
                return AeadPrimitive.fromAeadKey((AeadKey) key);
            default: {
                XChaChaKey xChaChaKey = (XChaChaKey) key;
                AeadPrimitive primitive;
                try {
                    // If the provider check fails, the primitive is built from the raw key bytes
                    // and the output prefix directly, with marker byte 1, rather than through
                    // fromXChaChaKey.
                    CryptoProviders.requireAvailable();
                } catch (GeneralSecurityException e) {
                    byte[] keyBytes = ((ImmutableBytes) xChaChaKey.keyBytes.value).toByteArray();
                    byte[] outputPrefix = xChaChaKey.outputPrefix.toByteArray();
                    primitive = new AeadPrimitive(new KeyBytesHolder(keyBytes, (byte) 1), outputPrefix);
                    return primitive;
                }
                primitive = AeadPrimitive.fromXChaChaKey(xChaChaKey);
                return primitive;
            }
        }
    }

    public ArrayList toWorkInfos(List list) {
        // A null list gives null rather than an empty list.
        if (list != null) {
            Iterable specs = (Iterable) list;
            // The list is presized to the input's size, or 10 when the input is not a Collection.
            ArrayList infos = new ArrayList<>(IterableUtils.collectionSizeOrDefault(specs, 10));
            for (WorkSpecInfo spec : (Iterable<WorkSpecInfo>) specs) {
                WorkState state = spec.state;
                List progressList = spec.progress;
                // Only the first progress entry is used; no progress becomes WorkData.EMPTY.
                WorkData progress = !((Collection) progressList).isEmpty() ? (WorkData) progressList.get(0) : WorkData.EMPTY;
                // A malformed id string makes UUID.fromString throw IllegalArgumentException,
                // which aborts the whole conversion.
                UUID id = UUID.fromString(spec.id);
                id.getClass();
                HashSet tags = new HashSet<>((Collection) spec.tags);
                WorkData output = spec.output;
                int runAttemptCount = spec.runAttemptCount;
                int generation = spec.generation;
                WorkConstraints constraints = spec.constraints;
                long initialDelay = spec.initialDelay;
                long interval = spec.intervalDuration;
                PeriodicityInfo periodicity;
                // A zero interval marks one-time work, which gets no periodicity info.
                if (interval != 0L) {
                    periodicity = new PeriodicityInfo(interval, spec.flexDuration);
                } else {
                    periodicity = null;
                }
                long nextScheduleTime;
                // Only enqueued work has a next run time computed. Every other state gets
                // Long.MAX_VALUE, which sorts after any real time.
                if (state == WorkState.ENQUEUED) {
                    String tag = WorkSpecDefaults.LOG_TAG;
                    // Work counts as backed off once it has been attempted at least once; the
                    // periodic flag comes from a nonzero interval.
                    boolean backedOff = state == WorkState.ENQUEUED && runAttemptCount > 0;
                    boolean periodic = interval != 0L;
                    nextScheduleTime = ScheduleCalculator.calculateNextRunTime(backedOff, runAttemptCount,
                            spec.backoffPolicy, spec.backoffDelay, spec.lastEnqueueTime, spec.periodCount, periodic,
                            initialDelay, spec.flexDuration, interval, spec.nextScheduleOverride);
                } else {
                    nextScheduleTime = Long.MAX_VALUE;
                }
                int stopReason = spec.stopReason;
                String traceTag = spec.traceTag;
                infos.add(new WorkStatus(id, state, tags, output, progress, runAttemptCount, generation, constraints,
                        initialDelay, periodicity, nextScheduleTime, stopReason, traceTag));
            }
            return infos;
        }
        return null;
    }
}
