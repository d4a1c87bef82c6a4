/*
 * An immutable preview state for a shown video, holding its URI and edits, with value equality and
 * a readable string form.
 */
package app.lens;

public final class VideoShownState extends VideoPreviewState {

    public final MediaUri videoUri;

    public final VideoEdits edits;

    public VideoShownState(MediaUri videoUri, VideoEdits edits) {
        super(null);
        // Both fields are checked for null, so the null branches in hashCode fall back to 0 only
        // if this check is bypassed.
        Preconditions6.checkParameterNotNull(videoUri, "videoUri");
        Preconditions6.checkParameterNotNull(edits, "edits");
        this.videoUri = videoUri;
        this.edits = edits;
    }

    @Override
    public boolean equals(Object obj) {
        // Two states are equal when both the URI and the edits are equal, and the same instance is
        // always equal to itself.
        if (this != obj) {
            if (obj instanceof VideoShownState) {
                VideoShownState videoShownState = (VideoShownState) obj;
                if (Preconditions6.areEqual(this.videoUri, videoShownState.videoUri) && Preconditions6.areEqual(this.edits, videoShownState.edits)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        MediaUri videoUri = this.videoUri;
        int i = 0;
        // The result is 31 × uri hash + edits hash: hashes of 2 and 5 give 67.
        int hashCode = (videoUri != null ? videoUri.hashCode() : 0) * 31;
        VideoEdits videoEdits = this.edits;
        if (videoEdits != null) {
            i = videoEdits.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "Shown(videoUri=" + this.videoUri + ", edits=" + this.edits + ")";
    }
}
