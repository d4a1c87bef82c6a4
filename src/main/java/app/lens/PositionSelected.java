package app.lens;

public final class PositionSelected extends PositionEvent {
    public final MediaUri videoUri;
    public final float position;

    public PositionSelected(MediaUri videoUri, float f) {
        super(null);
        Preconditions6.checkNotNull(videoUri, "videoUri");
        this.videoUri = videoUri;
        this.position = f;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PositionSelected) {
                PositionSelected positionSelected = (PositionSelected) obj;
                if (!Preconditions6.equal(this.videoUri, positionSelected.videoUri) || Float.compare(this.position, positionSelected.position) != 0) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        MediaUri mediaUri = this.videoUri;
        return ((mediaUri != null ? mediaUri.hashCode() : 0) * 31) + Float.floatToIntBits(this.position);
    }

    public String toString() {
        return "PositionSelected(videoUri=" + this.videoUri + ", position=" + this.position + ")";
    }
}
