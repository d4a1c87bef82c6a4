/*
 * Event that reports new video edits for a video. Both fields are required non-null, and they
 * define equality, hash and string form.
 */
package app.lens;

public final class EditsUpdated extends BaseEvent {
    public final DefaultsHolder videoUri;
    public final VideoEdits edits;

    public EditsUpdated(DefaultsHolder uri, VideoEdits videoEdits) {
        super(null);
        Preconditions6.checkNotNull(uri, "videoUri");
        Preconditions6.checkNotNull(videoEdits, "edits");
        videoUri = uri;
        edits = videoEdits;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof EditsUpdated) {
                EditsUpdated s = (EditsUpdated) obj;
                // Both fields must match for equality, which keeps equals consistent with the
                // combined hash below.
                return Preconditions6.equal(videoUri, s.videoUri) && Preconditions6.equal(edits, s.edits);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        DefaultsHolder uri = this.videoUri;
        // Combines the two hashes with a multiplier of 31: hash = 31*h(videoUri) + h(edits). For
        // component hashes 2 and 5 this gives 31*2 + 5 = 67.
        int hash = (uri != null ? uri.hashCode() : 0) * 31;
        VideoEdits videoedits = this.edits;
        return hash + (videoedits != null ? videoedits.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "EditsUpdated(videoUri=" + videoUri + ", edits=" + edits + ")";
    }
}
