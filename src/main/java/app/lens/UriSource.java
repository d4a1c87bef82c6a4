package app.lens;

public final class UriSource extends AssetSource implements UriProvider {

    public final String uri;

    @Override
    public String getUri() {
        return this.uri;
    }

    public UriSource(String uri) {
        Preconditions6.i(uri, "uri");
        super(null);
        this.uri = uri;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UriSource) {
                UriSource source = (UriSource) other;
                if (Preconditions6.f(this.uri, source.uri)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String uri = this.uri;
        if (uri != null) {
            return uri.hashCode();
        }
        return 0;
    }

    public String toString() {
        return "" + uri + ")";
    }
}
