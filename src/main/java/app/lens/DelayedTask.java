/*
 * Orders buffered items so end-of-stream items sort after all others, then by timeUs and finally
 * by sequenceNumber.
 */
package app.lens;

public final class DelayedTask extends ChunkBuffer implements Comparable {
    @Override
    public int compareTo(Object other) {
        DelayedTask delayedTask = (DelayedTask) other;
        long diff;
        boolean endOfStream = isEndOfStream();
        // Mixed case: an end-of-stream this returns 1, otherwise it falls through to -1 below.
        if (endOfStream != delayedTask.isEndOfStream()) {
            if (isEndOfStream()) {
                return 1;
            }
        } else {
            diff = this.timeUs - delayedTask.timeUs;
            if (diff == 0) {
                // Ties on timeUs fall back to sequenceNumber, so only equal time and sequence give
                // 0.
                diff = this.sequenceNumber - delayedTask.sequenceNumber;
                if (diff == 0) {
                    return 0;
                }
            }
            if (diff > 0) {
                return 1;
            }
        }
        return -1;
    }

    public long sequenceNumber;

    public DelayedTask() {
    }

    public DelayedTask(ConstructorAccess access) {
        this();
    }
}
