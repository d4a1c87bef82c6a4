/*
 * Immutable value pairing a lens id with a loading latency in milliseconds; equality and hash code
 * cover both fields.
 */
package app.lens;

public final class LensLoadingLatency {
    public final long latencyMillis;
    public final LensId lensId;

    static {
        new LensPlaceholder2();
    }

    public LensLoadingLatency(LensId lensId, long latencyMillis) {
        // A lens id is required; latency is stored as given, with no range check.
        Preconditions6.checkParameterNotNull(lensId, "lensId");
        this.lensId = lensId;
        this.latencyMillis = latencyMillis;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof LensLoadingLatency) && Preconditions6.areEqual(this.lensId, ((LensLoadingLatency) obj).lensId)) {
                // Both the lens id and the latency must match for equality.
                return this.latencyMillis == ((LensLoadingLatency) obj).latencyMillis;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        LensId lensId = this.lensId;
        // Standard 31-based combination: with a lens id hash of h and a latency of 5, the result
        // is 31 * h + 5, because Long.hashCode of 5 is 5.
        return ((lensId != null ? lensId.hashCode() : 0) * 31) + Long.valueOf(this.latencyMillis).hashCode();
    }

    public String toString() {
        return "LensLoadingLatency(lensId=" + this.lensId + ", latencyMillis=" + this.latencyMillis + ")";
    }
}
