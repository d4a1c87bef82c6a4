/*
 * Value type that wraps a URI string as an HTTP source; equality, hash and string form depend only
 * on the URI.
 */
package app.lens;

public final class HttpLink extends AbstractSourceUri {

    public final String uri;

    public HttpLink(String uri) {
        super(null);
        Preconditions6.checkNotNull(uri, "uri");
        this.uri = uri;
    }

    @Override
    public String getUri() {
        return this.uri;
    }

    @Override
    public String toString() {
        return "Http(uri=" + this.uri + ")";
    }

    @Override
    public int hashCode() {
        String str = this.uri;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Only HttpLink instances can compare equal, so a DeepLink with the same URI string is
            // not equal to this one.
            if (obj instanceof HttpLink) {
                return Preconditions6.equal(this.uri, ((HttpLink) obj).uri);
            }
            return false;
        }
        return true;
    }
}
