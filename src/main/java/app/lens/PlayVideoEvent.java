package app.lens;

import com.belrorix.camerakit.internal.bb4;

public final class PlayVideoEvent extends AbstractModel {
    public final DefaultsHolder videoUri;
    public final float startPosition;
    public final float endPosition;
    public final bb4 rotation;
    public final boolean muted;

    public PlayVideoEvent(DefaultsHolder videoUri, float startPosition, float endPosition, bb4 rotation, boolean muted) {
        super(null);
        Preconditions6.checkNotNullParameter(videoUri, "videoUri");
        Preconditions6.checkNotNullParameter(rotation, "rotation");
        this.videoUri = videoUri;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.rotation = rotation;
        this.muted = muted;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PlayVideoEvent) {
                PlayVideoEvent other = (PlayVideoEvent)obj;
                if (Preconditions6.areEqual(this.videoUri, other.videoUri) && Float.compare(this.startPosition, other.startPosition) == 0 && Float.compare(this.endPosition, other.endPosition) == 0 && Preconditions6.areEqual(this.rotation, other.rotation) && this.muted == other.muted) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        int videoUriHash = this.videoUri != null ? this.videoUri.hashCode() : 0;
        int result = ((videoUriHash * 31 + Float.floatToIntBits(this.startPosition)) * 31 + Float.floatToIntBits(this.endPosition)) * 31;
        int rotationHash = this.rotation != null ? this.rotation.hashCode() : 0;
        result = (result + rotationHash) * 31;
        return result + (this.muted ? 1 : 0);
    }

    public String toString() {
        return "Play(videoUri=" + this.videoUri + ", startPosition=" + this.startPosition + ", " +
                "endPosition=" + this.endPosition + ", rotation=" + this.rotation + ", " +
                "muted=" + this.muted + ")";
    }
}
