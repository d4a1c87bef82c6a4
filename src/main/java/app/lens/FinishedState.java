package app.lens;

public final class FinishedState extends BaseRequest {
    public final int actionCount;
    public final long durationSeconds;

    public FinishedState(int actionCount, long durationSeconds) {
        super(null);
        this.actionCount = actionCount;
        this.durationSeconds = durationSeconds;
    }

    @Override
    public String toString() {
        return "Finished(actionCount=" + this.actionCount + ", durationSeconds=" + this.durationSeconds + ")";
    }

    @Override
    public int hashCode() {
        return this.actionCount * 31 + (int)(this.durationSeconds ^ this.durationSeconds >>> 32);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FinishedState) {
                FinishedState that = (FinishedState) other;
                if (this.actionCount == that.actionCount && this.durationSeconds == that.durationSeconds) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
