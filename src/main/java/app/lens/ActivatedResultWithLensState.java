package app.lens;

public final class ActivatedResultWithLensState {
    public final LensActivationResult result;
    public final boolean ready;

    public ActivatedResultWithLensState(LensActivationResult result, boolean z) {
        Preconditions6.checkNotNull(result, "result");
        this.result = result;
        this.ready = z;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ActivatedResultWithLensState) {
                ActivatedResultWithLensState activatedResultWithLensState = (ActivatedResultWithLensState) obj;
                if (!Preconditions6.equal(this.result, activatedResultWithLensState.result) || this.ready != activatedResultWithLensState.ready) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        LensActivationResult activationResult = this.result;
        int iHashCode = (activationResult != null ? activationResult.hashCode() : 0) * 31;
        int ready = this.ready ? 1 : 0;
        return iHashCode + (ready != 0 ? 1 : ready);
    }

    public String toString() {
        return "ActivatedResultWithLensState(result=" + this.result + ", ready=" + this.ready + ")";
    }
}
