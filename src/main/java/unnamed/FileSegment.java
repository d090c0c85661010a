/*
 * Serves two roles over one source object. With a FileChannel, it maps a file region and feeds it
 * into message digests. With a SessionHandle, it repeats that session without end: base is the
 * period and offset shifts time. valueAt and velocityAt fold the time into one period with
 * repetitionTime, pick a start velocity with repetitionStartVelocity, and then call the session.
 * feedDigests needs the FileChannel constructor, and valueAt and velocityAt need the SessionHandle
 * one.
 */
package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public final class FileSegment implements SegmentOps, SegmentLookup {

    public final Object source;
    public final long base;
    public final long offset;

    public FileSegment(FileChannel source, long base, long offset) {
        this.source = source;
        this.base = base;
        this.offset = offset;
    }

    public FileSegment(SessionHandle sessionHandle) {
        this.source = sessionHandle;
        int delay = sessionHandle.delay();
        // The period is duration plus delay, times 1,000,000; for example, duration 300 and delay
        // 100 give a base of 400,000,000.
        this.base = (sessionHandle.duration() + delay) * 1000000L;
        this.offset = 0L;
    }

    @Override
    public final void feedDigests(MessageDigest[] digests, long start, int length) throws IOException {
        // start is relative to base, so the mapped region begins at base + start and spans length
        // bytes.
        long position = this.base + start;
        MappedByteBuffer map = ((FileChannel) this.source).map(FileChannel.MapMode.READ_ONLY, position, length);
        map.load();
        for (MessageDigest digest : digests) {
            ((Buffer) map).position(0);
            // Position is reset to 0 before each update because update consumes the buffer up to
            // its limit; without the reset, every digest after the first would receive no bytes.
            digest.update(map);
        }
    }

    @Override
    public final boolean isInfinite() {
        // Reported as infinite, matching the Long.MAX_VALUE returned by durationOf.
        return true;
    }

    @Override
    public final long durationOf(Segment seg1, Segment seg2, Segment seg3) {
        return Long.MAX_VALUE;
    }

    // Time within the current repetition, shifted by the offset.
    public final long repetitionTime(long time) {
        long shifted = time + this.offset;
        if (shifted <= 0L) {
            return 0L;
        }
        long base = this.base;
        // Takes the remainder modulo base: a shifted time of 450 with base 400 gives 50. Any
        // shifted time at or below 0 returns 0 before the division.
        return shifted - shifted / base * base;
    }

    public final Segment repetitionStartVelocity(long time, Segment seg1, Segment seg2, Segment seg3) {
        long offset = this.offset;
        long base = this.base;
        // Once past the first period, a repetition starts from the session's velocity at base -
        // offset. Before that, seg2 is passed back unchanged.
        if (time + offset > base) {
            return ((SessionHandle) this.source).velocityAt(base - offset, seg1, seg3, seg2);
        }
        return seg2;
    }

    @Override
    public final Segment valueAt(long time, Segment seg1, Segment seg2, Segment seg3) {
        return ((SessionHandle) this.source).valueAt(repetitionTime(time), seg1, seg2, repetitionStartVelocity(time, seg1, seg3, seg2));
    }

    @Override
    public final Segment velocityAt(long time, Segment seg1, Segment seg2, Segment seg3) {
        return ((SessionHandle) this.source).velocityAt(repetitionTime(time), seg1, seg2, repetitionStartVelocity(time, seg1, seg3, seg2));
    }

    @Override
    public final long size() {
        // size reports offset, which the SessionHandle constructor sets to 0.
        return this.offset;
    }
}
