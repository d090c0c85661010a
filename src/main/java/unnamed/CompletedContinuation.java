/*
 * Immutable record of a continuation's outcome: the result plus an optional cancel handler,
 * on-cancellation callback, idempotent-resume token and cancel cause. Equality, hashing and
 * toString cover all five fields. The masked constructor and copy$default build variants by
 * dropping or reusing fields chosen by bit flags.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CompletedContinuation {
    public final Throwable cancelCause;
    public final CancelHandler cancelHandler;
    public final Object idempotentResume;
    public final OnCancellation onCancellation;
    public final Object result;

    public CompletedContinuation(Object result, CancelHandler cancelHandler, OnCancellation onCancellation, Object idempotentResume, Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        this.onCancellation = onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }

    /**
     * Bit 2 of mask drops cancelHandler, bit 4 drops onCancellation and bit 16 drops cancelCause;
     * idempotentResume is always null here. Example: mask 6 keeps only result and cancelCause.
     */
    public CompletedContinuation(Object result, CancelHandler cancelHandler, OnCancellation onCancellation, CancellationException cancelCause, int mask) {
        this(result, (mask & 2) != 0 ? null : cancelHandler, (mask & 4) != 0 ? null : onCancellation, null, (mask & 16) != 0 ? null : cancelCause);
    }

    /**
     * Bit 2 of mask keeps the old cancelHandler instead of the argument, and bit 16 keeps the old
     * cancelCause instead of cancellationException. result, onCancellation and idempotentResume
     * always carry over. Example: mask 2 with a new cause swaps only the cause.
     */
    public static CompletedContinuation copy$default(CompletedContinuation completedContinuation, CancelHandler cancelHandler, CancellationException cancellationException, int mask) {
        Object result = completedContinuation.result;
        CancelHandler newCancelHandler = (mask & 2) != 0 ? completedContinuation.cancelHandler : cancelHandler;
        OnCancellation onCancellation = completedContinuation.onCancellation;
        Object idempotentResume = completedContinuation.idempotentResume;
        Throwable cancelCause = cancellationException;
        if ((mask & 16) != 0) {
            cancelCause = completedContinuation.cancelCause;
        }
        return new CompletedContinuation(result, newCancelHandler, onCancellation, idempotentResume, cancelCause);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletedContinuation)) {
            return false;
        }
        CompletedContinuation completedContinuation = (CompletedContinuation) obj;
        return ObjectChecks.areEqual(this.result, completedContinuation.result) && ObjectChecks.areEqual(this.cancelHandler, completedContinuation.cancelHandler) && ObjectChecks.areEqual(this.onCancellation, completedContinuation.onCancellation) && ObjectChecks.areEqual(this.idempotentResume, completedContinuation.idempotentResume) && ObjectChecks.areEqual(this.cancelCause, completedContinuation.cancelCause);
    }

    @Override
    public final int hashCode() {
        Object result = this.result;
        // Folds the five field hashes in declaration order with multiplier 31, a null field
        // counting as 0.
        int hash = (result == null ? 0 : result.hashCode()) * 31;
        CancelHandler cancelHandler = this.cancelHandler;
        int hash2 = (hash + (cancelHandler == null ? 0 : cancelHandler.hashCode())) * 31;
        OnCancellation onCancellation = this.onCancellation;
        int hash3 = (hash2 + (onCancellation == null ? 0 : onCancellation.hashCode())) * 31;
        Object idempotentResume = this.idempotentResume;
        int hash4 = (hash3 + (idempotentResume == null ? 0 : idempotentResume.hashCode())) * 31;
        Throwable cancelCause = this.cancelCause;
        return hash4 + (cancelCause != null ? cancelCause.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ')';
    }
}
