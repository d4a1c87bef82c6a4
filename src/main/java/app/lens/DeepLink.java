/*
 * Value type that wraps a URI string as a deep link. Equality, hash and string form all depend on
 * the URI alone, so two DeepLink objects with the same URI are equal and have the same hash.
 */
package app.lens;

public final class DeepLink extends DefaultsHolder implements UriProvider {

    public final String uri;

    public DeepLink(String uri) {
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
        return "DeepLink(uri=" + this.uri + ")";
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
            // Only DeepLink instances are compared, so an HttpLink with the same URI string is not
            // equal to this one.
            if (obj instanceof DeepLink) {
                return Preconditions6.equal(this.uri, ((DeepLink) obj).uri);
            }
            return false;
        }
        return true;
    }
}
