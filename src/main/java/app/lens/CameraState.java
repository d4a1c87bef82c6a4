/*
 * Immutable pairing of a source and a lens id with value-based equals, hashCode and toString, so
 * two states built from equal parts compare equal.
 */
package app.lens;

/** State of [source] for a specific [lensId]. */
public final class CameraState {
    public final Source source;
    public final OriginType lensId;

    /**
     * Both arguments go through checkNotNullParameter before they are stored, so the null branches
     * in hashCode are not reached by instances built here.
     */
    public CameraState(Source source, OriginType lensId) {
        Preconditions6.checkNotNullParameter(source, "source");
        Preconditions6.checkNotNullParameter(lensId, "lensId");
        this.source = source;
        this.lensId = lensId;
    }

    /**
     * The same instance is equal at once; otherwise only another CameraState whose source and
     * lensId both match through areEqual is equal, and null or any other type gives false.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CameraState) {
                CameraState state = (CameraState)other;
                if (Preconditions6.areEqual(this.source, state.source) && Preconditions6.areEqual(this.lensId, state.lensId)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        Source source = this.source;
        int lensIdHash = 0;
        int sourceHash;
        if (source != null) {
            sourceHash = source.hashCode();
        } else {
            sourceHash = 0;
        }

        // The source hash is multiplied by 31 before the lensId hash is added, so the field order
        // matters; for example, hashes 2 and 5 give 2 * 31 + 5 = 67.
        int result = sourceHash * 31;
        OriginType lensId = this.lensId;
        if (lensId != null) {
            lensIdHash = lensId.hashCode();
        }

        return result + lensIdHash;
    }

    public String toString() {
        return "CameraState(source=" + this.source + ", lensId=" + this.lensId + ")";
    }
}
