package app.lens;

import com.belrorix.camerakit.internal.bb4;

public final class VideoEdits  {

    public final float startPosition;
    public final float endPosition;
    public final bb4 rotation;
    public final boolean muted;


    public static VideoEdits copy$default(VideoEdits edits, float startPosition, float endPosition, bb4 rotation, boolean muted, int mask, Object marker) {
        if ((mask & 1) != 0) {
            startPosition = edits.startPosition;
        }
        if ((mask & 2) != 0) {
            endPosition = edits.endPosition;
        }
        if ((mask & 4) != 0) {
            rotation = edits.rotation;
        }
        boolean newMuted = (mask & 8) != 0 ? edits.muted : muted;
        edits.getClass();
        Preconditions6.checkNotNullParameter(rotation, "rotation");
        return new VideoEdits(startPosition, endPosition, rotation, newMuted);
    }


    public VideoEdits(float startPosition, float endPosition, bb4 rotation, boolean muted) {
        Preconditions6.checkNotNullParameter(rotation, "rotation");
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.rotation = rotation;
        this.muted = muted;
    }


    public VideoEdits(float f, float f2, bb4 imageRotation, boolean z, int i, ViewBuilderMarker viewBuilderMarker) {
        this((i & 1) != 0 ? 0.0f : f, (i & 2) != 0 ? 1.0f : f2, (i & 4) != 0 ? bb4.NORMAL : imageRotation, (i & 8) != 0 ? false : z);
    }


    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof VideoEdits) {
                VideoEdits edits = (VideoEdits) other;
                return Float.compare(this.startPosition, edits.startPosition) == 0 && Float.compare(this.endPosition, edits.endPosition) == 0 && Preconditions6.areEqual(this.rotation, edits.rotation) && this.muted == edits.muted;
            }
            return false;
        }
        return true;
    }


    @Override
    public final int hashCode() {
        int floatToIntBits = ((Float.floatToIntBits(this.startPosition) * 31) + Float.floatToIntBits(this.endPosition)) * 31;
        bb4 imageRotation = this.rotation;
        int hashCode = (floatToIntBits + (imageRotation != null ? imageRotation.hashCode() : 0)) * 31;
        boolean z = this.muted;
        return hashCode + (z ? 1 : 0);
    }


    @Override
    public final String toString() {
        return "Edits(startPosition=" + this.startPosition + ", endPosition=" + this.endPosition + ", rotation=" + this.rotation + ", muted=" + this.muted + ")";
    }
}
