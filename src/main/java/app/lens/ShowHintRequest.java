/*
 * Request to show the hint hintId for the lens filter filterId. Both ids are required, and
 * equality, hashing and the text form use both of them.
 */
package app.lens;

public final class ShowHintRequest extends ShowHintRequestBase {
    public final LensId filterId;
    public final LensId hintId;

    public ShowHintRequest(LensId filterId, LensId hintId) {
        Preconditions6.checkNotNull(filterId, "filterId");
        Preconditions6.checkNotNull(hintId, "hintId");
        // The filter id also goes to the superclass; RequestAccessFilter matches requests by the
        // getFilterId value below.
        super(filterId, null);
        this.filterId = filterId;
        this.hintId = hintId;
    }

    @Override
    public LensId getFilterId() {
        return this.filterId;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ShowHintRequest) {
                ShowHintRequest that = (ShowHintRequest) other;
                if (Preconditions6.areEqual(this.filterId, that.filterId) && Preconditions6.areEqual(this.hintId, that.hintId)) {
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
        LensId id = this.filterId;
        int hintHash = 0;
        int result;
        if (id != null) {
            result = id.hashCode();
        } else {
            result = 0;
        }

        // The filter hash is scaled by 31 before the hint hash is added, e.g. 3 and 4 give 97.
        result *= 31;
        id = this.hintId;
        if (id != null) {
            hintHash = id.hashCode();
        }

        return result + hintHash;
    }

    @Override
    public String toString() {
        return "ShowHint(filterId=" + this.filterId + ", hintId=" + this.hintId + ")";
    }
}
