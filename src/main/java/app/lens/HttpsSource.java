package app.lens;

public final class HttpsSource extends AbstractSourceUri {
    public final String uri;

    @Override
    public String getUri() {
        return this.uri;
    }

    public HttpsSource(String uri) {
        super(null);
        Preconditions6.checkParameterNotNull(uri, "uri");
        this.uri = uri;
    }

    @Override
    public int hashCode() {
        String str = this.uri;
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof HttpsSource) && Preconditions6.areEqual(this.uri, ((HttpsSource) obj).uri);
    }

    @Override
    public String toString() {
        return "Https(uri=" + this.uri + ")";
    }
}
