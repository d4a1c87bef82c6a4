package app.lens;

public final class InProgressState extends BaseConfigHolder {
    public final FloatValue<Float> progress;

    public InProgressState(FloatValue<Float> progress) {
        super(null);
        Preconditions6.checkNotNullParameter(progress, "progress");
        this.progress = progress;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof InProgressState) {
            InProgressState other = (InProgressState) o;
            return Preconditions6.areEqual(this.progress, other.progress);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.progress != null ? this.progress.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "InProgress(progress=" + this.progress + ")";
    }
}
