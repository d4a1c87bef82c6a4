/*
 * Immutable pair of a time value and an integer count.
 */
package app.lens;

public final class TimestampedCount {
    public final long timeUs;
    public final int count;

    public TimestampedCount(long timeUs, int count) {
        this.timeUs = timeUs;
        this.count = count;
    }
}
