/*
 * Immutable value pairing an HTTPS source with a checksum, with equality, hashing and a text form
 * that all depend on both fields.
 */
package app.lens;

public final class ByUriChecksum extends ComponentBase3 {
    public final HttpsSource uri;
    public final String checksum;

    public ByUriChecksum(HttpsSource uri, String checksum) {
        // Only the uri is required to be non-null; checksum may be null, and equality and hashing
        // treat a null checksum as a valid value.
        Preconditions6.checkNotNull(uri, "uri");
        super(null);
        this.uri = uri;
        this.checksum = checksum;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ByUriChecksum) {
                ByUriChecksum that = (ByUriChecksum) other;
                if (Preconditions6.areEqual(this.uri, that.uri) && Preconditions6.areEqual(this.checksum, that.checksum)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        HttpsSource uri = this.uri;
        int result = uri != null ? uri.hashCode() : 0;
        byte multiplier = 31;
        // The uri hash is scaled by 31 before the checksum hash is added, e.g. uri hash 2 and
        // checksum hash 5 give 67; a null field contributes 0.
        result *= multiplier;
        String checksum = this.checksum;
        int checksumHash = checksum != null ? checksum.hashCode() : 0;
        return result + checksumHash;
    }

    @Override
    public String toString() {
        return "ByUri(uri=" + this.uri + ", checksum=" + this.checksum + ")";
    }
}
