/*
 * Value key that wraps one non-null HttpsSource. Equality, hash and text are all derived from that
 * single uri field.
 */
package app.lens;

public final class ByUriKey2 extends EmptyBaseHolder {

    public final HttpsSource uri;

    public ByUriKey2(HttpsSource httpsSource) {
        super(null);
        Preconditions6.checkParameterNotNull(httpsSource, "uri");
        this.uri = httpsSource;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            // Equal only to another ByUriKey2 whose uri compares equal through areEqual. hashCode
            // reads the same field, so equal keys hash alike.
            return (obj instanceof ByUriKey2) && Preconditions6.areEqual(this.uri, ((ByUriKey2) obj).uri);
        }
        return true;
    }

    public int hashCode() {
        HttpsSource httpsSource = this.uri;
        if (httpsSource != null) {
            return httpsSource.hashCode();
        }
        return 0;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ByUri(uri=");
        sb.append(this.uri);
        sb.append(")");
        return sb.toString();
    }
}
