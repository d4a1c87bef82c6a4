package app.lens;

public final class EditsApplied extends VideoEditResult {

    public final DefaultsHolder videoUri;

    public final VideoEdits edits;

    public EditsApplied(DefaultsHolder videoUri, VideoEdits edits) {
        ol5.i(videoUri, "videoUri");
        ol5.i(edits, "edits");
        super(null);
        this.videoUri = videoUri;
        this.edits = edits;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof EditsApplied) {
                EditsApplied other = (EditsApplied) obj;
                return ol5.f(this.videoUri, other.videoUri) && ol5.f(this.edits, other.edits);
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        DefaultsHolder videoUri = this.videoUri;
        int result = (videoUri != null ? videoUri.hashCode() : 0) * 31;
        VideoEdits edits = this.edits;
        return result + (edits != null ? edits.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "EditsApplied(videoUri=" + this.videoUri + ", edits=" + this.edits + ")";
    }
}
