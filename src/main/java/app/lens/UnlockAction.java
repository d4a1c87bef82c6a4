package app.lens;

public final class UnlockAction extends AbstractSupport {
    public final LensId lensId;

    public UnlockAction(LensId lensId) {
        Preconditions6.checkNotNull(lensId, "lensId");
        super(null);
        this.lensId = lensId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof UnlockAction))
            return false;
        UnlockAction that = (UnlockAction) other;
        return Preconditions6.areEqual(this.lensId, that.lensId);
    }

    @Override
    public int hashCode() {
        LensId lensId = this.lensId;
        return lensId != null ? lensId.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Unlock(lensId=" + this.lensId + ")";
    }
}
