package app.lens;

public final class ShowFrame extends AbstractModel {

    public final float position;

    public final VideoUri videoUri;

    public ShowFrame(VideoUri videoUri, float position) {
        Preconditions6.checkNotNull(videoUri, "videoUri");
        super(null);
        this.videoUri = videoUri;
        this.position = position;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ShowFrame) {
                ShowFrame showFrame = (ShowFrame) obj;
                if (Preconditions6.equal(this.videoUri, showFrame.videoUri) && Float.compare(this.position, showFrame.position) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        VideoUri videoUri = this.videoUri;
        return ((videoUri != null ? videoUri.hashCode() : 0) * 31) + Float.floatToIntBits(this.position);
    }

    @Override
    public String toString() {
        return "ShowFrame(videoUri=" + this.videoUri + ", position=" + this.position + ")";
    }
}
