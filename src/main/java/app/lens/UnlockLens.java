package app.lens;

public final class UnlockLens extends BaseLensHolder {
    public final LensId lensId;

    public UnlockLens(LensId lensId) {
        Preconditions6.checkParameterNotNull(lensId, "lensId");
        super(null);
        this.lensId = lensId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UnlockLens) {
                UnlockLens other = (UnlockLens) obj;
                if (Preconditions6.areEqual(this.lensId, other.lensId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        LensId lensId = this.lensId;
        if (lensId != null) {
            return lensId.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "Unlock(lensId=" + this.lensId + ")";
    }
}
