package app.lens;

public final class UnlockClicked extends LensBase3 {

    public final LensId lensId;

    public UnlockClicked(LensId lensId) {
        super(null);
        Preconditions6.checkNotNullParameter(lensId, "lensId");
        this.lensId = lensId;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof UnlockClicked)) {
                return false;
            }

            if (!Preconditions6.areEqual(lensId, ((UnlockClicked) other).lensId)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        LensId lensId = this.lensId;
        return lensId != null ? lensId.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "UnlockClicked(lensId=" + this.lensId + ")";
    }

}
