package app.lens;

public final class RequestedLens extends LensRequestState {

    public final LensId lensId;

    public RequestedLens(LensId lensId) {
        Preconditions6.i(lensId, "lensId");
        super(null);
        this.lensId = lensId;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RequestedLens) {
                RequestedLens requested = (RequestedLens) other;
                if (Preconditions6.f(this.lensId, requested.lensId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        LensId lensId = this.lensId;
        if (lensId != null) {
            return lensId.hashCode();
        }
        return 0;
    }

    public String toString() {
        return "Requested(lensId=" + lensId + ")";
    }
}
