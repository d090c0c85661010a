/*
 * A state record that keeps an end time beside the start time passed to StateRecord.
 */
package unnamed;

public final class TimestampedValue extends StateRecord {
    public long endTime;

    public TimestampedValue(long timeStartedAt, long length) {
        super(timeStartedAt);
        this.endTime = length;
    }

    @Override
    public final void copyFrom(StateRecord other) {
        other.getClass();
        // Copies only endTime. The cast requires the other record to be a TimestampedValue.
        this.endTime = ((TimestampedValue) other).endTime;
    }

    @Override
    public final StateRecord withTime(long t) {
        // Builds a new record at time t that keeps this record's endTime.
        return new TimestampedValue(t, this.endTime);
    }
}
