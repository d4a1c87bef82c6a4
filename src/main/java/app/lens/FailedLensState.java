/*
 * Value object pairing a lens request config with the error that made it fail; equals and hashCode
 * use both fields, and error may be null while lens may not.
 */
package app.lens;

public final class FailedLensState extends AbstractSessionBase2 {
    public final RequestConfig lens;
    public final Throwable error;

    
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FailedLensState) {
                FailedLensState that = (FailedLensState)other;
                if (Preconditions6.areEqual(this.lens, that.lens) && Preconditions6.areEqual(this.error, that.error)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        RequestConfig lens = this.lens;
        // Example: a lens hash of 2 and a null error give 2 * 31 + 0 = 62.
        int result = (lens != null ? lens.hashCode() : 0) * 31;
        Throwable error = this.error;
        return result + (error != null ? error.hashCode() : 0);
    }

    public String toString() {
        return "Failed(lens=" + this.lens + ", error=" + this.error + ")";
    }

    public FailedLensState(RequestConfig lens, Throwable error) {
        super(null);
        // A null lens throws here; a null error is accepted.
        Preconditions6.checkNotNullParameter(lens, "lens");
        this.lens = lens;
        this.error = error;
    }
}
