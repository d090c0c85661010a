/*
 * Runs one off-thread text measurement so that later layout work finds intrinsics already
 * computed. It captures the constructor values and opens a trace section. It then takes a nested
 * mutable snapshot of the current snapshot and makes it current. Inside it, the style's defaults
 * are resolved for the layout direction, a ParagraphMeasurer's intrinsics are measured and the
 * line BreakIterator is warmed. Finally it restores the previous snapshot, applies and checks the
 * nested one, and disposes it. Every exit path, normal or throwing, ends the trace section.
 */
package unnamed;

import android.os.Trace;

import java.text.BreakIterator;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BackgroundTextMeasurer implements Runnable {
    public final TextStyleSpec textNode;
    /**
     * Despite its name, this holds the LayoutDirection passed to the constructor; run() hands it
     * to TextStyleResolver.resolveDefaults.
     */
    public final LayoutDirection constraints;
    public final String text;
    public final DensityScope density;
    public final FontResolver fontFamilyResolver;
    public final boolean singleLine;
    public final MeasureCallback measureCallback;

    public BackgroundTextMeasurer(TextStyleSpec textNode, LayoutDirection layoutDirection, String text,
            DensityScope density, FontResolver fontFamilyResolver, boolean singleLine,
            MeasureCallback measureCallback) {
        this.textNode = textNode;
        this.constraints = layoutDirection;
        this.text = text;
        this.density = density;
        this.fontFamilyResolver = fontFamilyResolver;
        this.singleLine = singleLine;
        this.measureCallback = measureCallback;
    }

    @Override
    public final void run() {
        TextStyleSpec style = this.textNode;
        LayoutDirection layoutDirection = this.constraints;
        String str = this.text;
        DensityScope densityScope = this.density;
        FontResolver resolver = this.fontFamilyResolver;
        boolean z = this.singleLine;
        MeasureCallback callback = this.measureCallback;
        Trace.beginSection("BackgroundTextMeasurement");
        MutableStateSnapshot nested;
        try {
            StateSnapshot current = SnapshotRegistry.current();
            MutableStateSnapshot mutable = current instanceof MutableStateSnapshot ? (MutableStateSnapshot) current : null;
            // A current snapshot that is not a MutableStateSnapshot, or one that yields no nested
            // snapshot, ends the run with IllegalStateException before any measuring happens.
            if (mutable == null || (nested = mutable.takeNestedMutable(null, null)) == null) {
                throw new IllegalStateException("Cannot create a mutable snapshot of a read-only snapshot");
            }
        } catch (Throwable th) {
            // This try sits outside the later cleanup, so it must end the trace section itself
            // before rethrowing.
            Trace.endSection();
            throw th;
        }
        try {
            // makeCurrent returns the snapshot that was current before, and the finally block
            // restores it. The worker thread is put back even when measuring throws.
            StateSnapshot previous = nested.makeCurrent();
            try {
                TextStyleSpec resolved = TextStyleResolver.resolveDefaults(style, layoutDirection);
                new ParagraphMeasurer(str, resolved, EmptyItems.INSTANCE, EmptyItems.INSTANCE, resolver, callback,
                        densityScope, z).intrinsics.measure();
                // Loads the line BreakIterator only once per process.
                AtomicBoolean warmedUp = LineBreakWarmup.warmedUp;
                // The cheap get() skips the atomic update once warm-up has happened, and
                // compareAndSet lets only one racing thread through.
                if (!warmedUp.get() && warmedUp.compareAndSet(false, true)) {
                    // The returned iterator is discarded; only the loading matters.
                    BreakIterator.getLineInstance();
                }
            } finally {
                StateSnapshot.restoreCurrent(previous);
            }
        } catch (Throwable th) {
            try {
                throw th;
            } catch (Throwable th2) {
                try {
                    // On any failure the nested snapshot is disposed without being applied, so its
                    // writes are dropped, and the original throwable is rethrown.
                    nested.dispose();
                    throw th2;
                } catch (Throwable th3) {
                    Trace.endSection();
                    throw th3;
                }
            }
        }
        try {
            // Writes made during measurement are applied only after the previous snapshot is
            // restored. If apply().check() throws, dispose is skipped and only the trace section
            // is ended.
            nested.apply().check();
            nested.dispose();
        } catch (Throwable th) {
            Trace.endSection();
            throw th;
        }
        Trace.endSection();
    }
}
