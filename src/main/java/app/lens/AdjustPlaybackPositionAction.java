package app.lens;

public final class AdjustPlaybackPositionAction extends PlaybackAction {
    public final float startPosition;
    public final float endPosition;

    public AdjustPlaybackPositionAction(float f, float f2) {
        super(null);
        this.startPosition = f;
        this.endPosition = f2;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof AdjustPlaybackPositionAction)) {
                return false;
            }
            AdjustPlaybackPositionAction action = (AdjustPlaybackPositionAction) other;
            if (Float.compare(this.startPosition, action.startPosition) != 0 || Float.compare(this.endPosition, action.endPosition) != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (Float.floatToIntBits(this.startPosition) * 31) + Float.floatToIntBits(this.endPosition);
    }

    @Override
    public String toString() {
        return "AdjustPlaybackPosition(startPosition=" + this.startPosition + ", endPosition=" + this.endPosition + ")";
    }
}
