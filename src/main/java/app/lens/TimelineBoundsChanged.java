package app.lens;

public final class TimelineBoundsChanged extends AbstractDefaultHolder {
    public final float startPosition;
    public final float endPosition;

    public TimelineBoundsChanged(float startPosition, float endPosition) {
        super(null);
        this.startPosition = startPosition;
        this.endPosition = endPosition;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TimelineBoundsChanged) {
                TimelineBoundsChanged other = (TimelineBoundsChanged)obj;
                return Float.compare(this.startPosition, other.startPosition) == 0
                        && Float.compare(this.endPosition, other.endPosition) == 0;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        return Float.floatToIntBits(this.startPosition) * 31 + Float.floatToIntBits(this.endPosition);
    }

    public String toString() {
        return "TimelineBoundsChanged(startPosition=" + this.startPosition + ", " +
                "endPosition=" + this.endPosition + ")";
    }
}
