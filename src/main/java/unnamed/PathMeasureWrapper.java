/*
 * Copies the part of a measured path between two distances into the Path held by dst.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;

public final class PathMeasureWrapper {

    public final PathMeasure measure;

    public PathMeasureWrapper(PathMeasure measure) {
        this.measure = measure;
    }

    public final void extractSegment(float start, float stop, PathHolder dst) {
        if (dst != null) {
            Path path = dst.path;
            // Passing true starts the copied segment with a moveTo. A null dst goes to
            // ProtoKeyDispatcher.unreachable instead.
            this.measure.getSegment(start, stop, path, true);
            return;
        }
        ProtoKeyDispatcher.unreachable("Unable to obtain android.graphics.Path");
    }
}
