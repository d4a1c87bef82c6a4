package app.lens;

public final class MediaSelectedEvent extends AbstractBase4 {
    public final LensId mediaId;

    public MediaSelectedEvent(LensId mediaId) {
        super(null);
        Preconditions6.checkNotNullParameter(mediaId, "mediaId");
        this.mediaId = mediaId;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof MediaSelectedEvent) && Preconditions6.areEqual(this.mediaId, ((MediaSelectedEvent) other).mediaId);
        }
        return true;
    }

    @Override
    public int hashCode() {
        LensId lensId = this.mediaId;
        if (lensId != null) {
            return lensId.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "MediaSelected(mediaId=" + this.mediaId + ")";
    }
}
