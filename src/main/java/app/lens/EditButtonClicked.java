package app.lens;

public final class EditButtonClicked extends DeferredObservable {
    public final UriProvider mediaId;

    public EditButtonClicked(UriProvider mediaId) {
        Preconditions6.checkNotNullParameter(mediaId, "mediaId");
        super(null);
        this.mediaId = mediaId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof EditButtonClicked) && Preconditions6.areEqual(this.mediaId, ((EditButtonClicked) other).mediaId);
    }

    @Override
    public int hashCode() {
        UriProvider uriProvider = this.mediaId;
        if (uriProvider != null) {
            return uriProvider.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "EditButtonClicked(mediaId=" + this.mediaId + ")";
    }
}
