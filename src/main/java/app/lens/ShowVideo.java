/*
 * Preview state that shows a video URI together with its edits. Both fields are checked in the
 * constructor, and equality, hash and text use both.
 */
package app.lens;

public final class ShowVideo extends VideoPreviewState {
    public final DefaultsHolder videoUri;
    public final VideoEdits edits;

    public ShowVideo(DefaultsHolder videoUri, VideoEdits edits) {
        // The base receives null; this state keeps its data in its own fields.
        super(null);
        Preconditions6.i(videoUri, "videoUri");
        Preconditions6.i(edits, "edits");
        this.videoUri = videoUri;
        this.edits = edits;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ShowVideo) {
                ShowVideo showVideo = (ShowVideo) obj;
                // Preconditions6.f compares each field pair in turn.
                return Preconditions6.f(this.videoUri, showVideo.videoUri) && Preconditions6.f(this.edits, showVideo.edits);
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        DefaultsHolder defaultsHolder = this.videoUri;
        int i = 0;
        // Example: field hashes u and e combine as u * 31 + e, with 0 for a null field.
        int hashCode = (defaultsHolder != null ? defaultsHolder.hashCode() : 0) * 31;
        VideoEdits videoEdits = this.edits;
        if (videoEdits != null) {
            i = videoEdits.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        return "Show(videoUri=" + this.videoUri + ", edits=" + this.edits + ")";
    }
}
