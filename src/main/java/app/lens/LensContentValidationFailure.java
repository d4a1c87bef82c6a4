package app.lens;

public final class LensContentValidationFailure extends TimestampedEvent {
    public final String lensId;
    public final long timestamp;

    public LensContentValidationFailure(String lensId, long timestamp) {
        super(timestamp, null);
        Preconditions6.checkNotNullParameter(lensId, "lensId");
        this.lensId = lensId;
        this.timestamp = timestamp;
    }

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public boolean equals(Object other) {
        if (this != (Object) other) {
            if ((other instanceof LensContentValidationFailure)) {
                LensContentValidationFailure that = (LensContentValidationFailure) other;
                if (Preconditions6.areEqual(this.lensId, that.lensId) && this.getTimestamp() == that.getTimestamp()) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String object = this.lensId;
        int result = (object != null ? object.hashCode() : 0) * 31 + Long.hashCode((this.getTimestamp()));
        return result;
    }

    @Override
    public String toString() {
        return "LensContentValidationFailure(lensId=" + this.lensId + ", timestamp=" + this.getTimestamp() + ")";
    }
}
