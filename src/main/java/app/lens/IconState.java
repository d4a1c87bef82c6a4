package app.lens;

/** State of the icon at {@code uri} for the lens {@code lensId}. */
public final class IconState extends BaseComponent5 {
    public final LensId lensId;
    public final UriProvider uri;

    public IconState(LensId lensId, UriProvider uri) {
        super(null);
        NullChecks.checkNotNullParameter(lensId, "lensId");
        NullChecks.checkNotNullParameter(uri, "uri");
        this.lensId = lensId;
        this.uri = uri;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof IconState) {
                IconState state = (IconState) other;
                if (NullChecks.areEqual(lensId, state.lensId) && NullChecks.areEqual(uri, state.uri)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        LensId lensId = this.lensId;
        int result = (lensId != null ? lensId.hashCode() : 0) * 31;
        UriProvider uri = this.uri;
        return result + (uri != null ? uri.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Icon(lensId=" + lensId + ", uri=" + uri + ")";
    }
}
