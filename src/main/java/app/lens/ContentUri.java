package app.lens;

public final class ContentUri extends BaseViewState {

    public final String authority;
    public final String path;

    public ContentUri(String authority, String path) {
        super(null);
        Preconditions6.checkNotNullParameter(authority, "authority");
        Preconditions6.checkNotNullParameter(path, "path");
        this.authority = authority;
        this.path = path;
    }

    public final String getAuthority() {
        return authority;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ContentUri) {
                ContentUri that = (ContentUri) other;
                if (Preconditions6.areEqual(authority, that.authority) && Preconditions6.areEqual(path, that.path)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public String getUri() {
        return "content:" + authority + path;
    }

    @Override
    public int hashCode() {
        String authority = this.authority;
        int result = 0;
        int authorityHash;
        if (authority != null) {
            authorityHash = authority.hashCode();
        } else {
            authorityHash = 0;
        }

        String path = this.path;
        int pathHash;
        if (path != null) {
            pathHash = path.hashCode();
        } else {
            pathHash = 0;
        }

        result = (result + authorityHash) * 31 + pathHash;
        return result;
    }

    @Override
    public String toString() {
        String authority = this.authority;
        String path = this.path;
        return "Content(authority=" + authority + ", path=" + path + ")";
    }
}
