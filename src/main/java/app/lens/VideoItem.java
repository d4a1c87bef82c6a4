package app.lens;

public final class VideoItem extends ComponentFactory4 {
    public final long durationMs;
    public final LensId id;
    public final DefaultsHolder thumbnailUri;
    public final DefaultsHolder uri;

    @Override // app.lens.ComponentFactory4
    public LensId getId() {
        return this.id;
    }

    @Override // app.lens.ComponentFactory4
    public DefaultsHolder getUri() {
        return this.uri;
    }

    @Override // app.lens.ComponentFactory4
    public DefaultsHolder getThumbnailUri() {
        return this.thumbnailUri;
    }

    public VideoItem(LensId id, DefaultsHolder uri, DefaultsHolder thumbnailUri, long durationMs) {
        super(null);
        Preconditions6.checkNotNullParameter(id, "");
        Preconditions6.checkNotNullParameter(uri, "uri");
        Preconditions6.checkNotNullParameter(thumbnailUri, "thumbnailUri");
        this.id = id;
        this.uri = uri;
        this.thumbnailUri = thumbnailUri;
        this.durationMs = durationMs;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof VideoItem) && Preconditions6.areEqual(this.id, ((VideoItem) obj).id) && Preconditions6.areEqual(this.uri, ((VideoItem) obj).uri) && Preconditions6.areEqual(this.thumbnailUri, ((VideoItem) obj).thumbnailUri) && this.durationMs == ((VideoItem) obj).durationMs;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        LensId id = this.id;
        int idHash = (id != null ? id.hashCode() : 0) * 31;
        DefaultsHolder uri = this.uri;
        int uriHash = (idHash + (uri != null ? uri.hashCode() : 0)) * 31;
        DefaultsHolder thumbnailUri = this.thumbnailUri;
        int thumbnailHash = thumbnailUri != null ? thumbnailUri.hashCode() : 0;
        long duration = this.durationMs;
        return ((uriHash + thumbnailHash) * 31) + (((int) (duration ^ (duration >>> 32))) ^ 0);
    }

    @Override
    public String toString() {
        return "Video(id=" + this.id + ", uri=" + this.uri + ", thumbnailUri=" + this.thumbnailUri + ", durationMs=" + this.durationMs + ")";
    }
}
