package app.lens;

public final class DelayedTask2 implements Comparable {
    public volatile boolean cancelled;
    public final int sequenceNumber;
    public final Runnable task;
    public final long time;

    public DelayedTask2(Runnable task, Long time, int sequenceNumber) {
        this.task = task;
        this.time = time.longValue();
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public int compareTo(Object o) {
        DelayedTask2 other = (DelayedTask2) o;
        int result;
        long time = this.time;
        long otherTime = other.time;
        if (time < otherTime) {
            result = -1;
        } else {
            result = time > otherTime ? 1 : 0;
        }
        if (result != 0) {
            return result;
        }
        int sequenceNumber = this.sequenceNumber;
        int otherSequenceNumber = other.sequenceNumber;
        if (sequenceNumber < otherSequenceNumber) {
            return -1;
        }
        return sequenceNumber > otherSequenceNumber ? 1 : 0;
    }
}
