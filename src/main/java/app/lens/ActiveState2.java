package app.lens;

public final class ActiveState2 extends BaseRequest {
    public final int actionCount;
    public final long startTimestampSeconds;

    public ActiveState2(int mode, long timestampSeconds) {
        super(null);
        this.actionCount = mode;
        this.startTimestampSeconds = timestampSeconds;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ActiveState2) && this.actionCount == ((ActiveState2) obj).actionCount && this.startTimestampSeconds == ((ActiveState2) obj).startTimestampSeconds;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = this.actionCount * 31;
        long j = this.startTimestampSeconds;
        return i + ((int) (j ^ (j >>> 32)));
    }

    @Override
    public String toString() {
        return "Active(actionCount=" + this.actionCount + ", startTimestampSeconds=" + this.startTimestampSeconds + ")";
    }
}
