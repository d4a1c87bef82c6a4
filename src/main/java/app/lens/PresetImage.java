package app.lens;

public final class PresetImage extends ComponentFactory4 {
    public final int index;
    public final LensId id;
    public final DefaultsHolder thumbnailUri;
    public final DefaultsHolder uri;

    @Override
    public DefaultsHolder createTertiary() {
        return this.uri;
    }

    @Override
    public DefaultsHolder createSecondary() {
        return this.thumbnailUri;
    }

    @Override
    public LensId createPrimary() {
        return this.id;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PresetImage) {
                PresetImage presetImage = (PresetImage) obj;
                if (!Preconditions6.areEqual(this.id, presetImage.id) || !Preconditions6.areEqual(this.uri, presetImage.uri) || !Preconditions6.areEqual(this.thumbnailUri, presetImage.thumbnailUri) || this.index != presetImage.index) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        LensId lensId = this.id;
        int i = 0;
        int hashCode = (lensId != null ? lensId.hashCode() : 0) * 31;
        DefaultsHolder uri = this.uri;
        int hashCode2 = (hashCode + (uri != null ? uri.hashCode() : 0)) * 31;
        DefaultsHolder thumbnailUri = this.thumbnailUri;
        if (thumbnailUri != null) {
            i = thumbnailUri.hashCode();
        }
        return ((hashCode2 + i) * 31) + this.index;
    }

    @Override
    public String toString() {
        return "PresetImage(id=" + this.id + ", uri=" + this.uri + ", thumbnailUri=" + this.thumbnailUri + ", index=" + this.index + ")";
    }

    public PresetImage(LensId id, DefaultsHolder uri, DefaultsHolder thumbnailUri, int index) {
        super(null);
        Preconditions6.checkNotNullParameter(id, "");
        Preconditions6.checkNotNullParameter(uri, "uri");
        Preconditions6.checkNotNullParameter(thumbnailUri, "thumbnailUri");
        this.id = id;
        this.uri = uri;
        this.thumbnailUri = thumbnailUri;
        this.index = index;
    }
}
