/*
 * Immutable pair of an int index and a long timestamp, both set once at construction.
 */
package app.lens;

public final class IndexedTimestamp2 {
    public final int index;
    public final long timestampNanos;

    public IndexedTimestamp2(int index, long timestampNanos) {
        this.index = index;
        this.timestampNanos = timestampNanos;
    }
}
