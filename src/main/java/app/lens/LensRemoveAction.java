package app.lens;

public final class LensRemoveAction extends LensAction {
    public final LensId lensId;

    public LensRemoveAction(LensId lensId) {
        Preconditions6.checkNotNullParameter(lensId, "lensId");
        super(null);
        this.lensId = lensId;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return other instanceof LensRemoveAction
                    && Preconditions6.areEqual(this.lensId, ((LensRemoveAction) other).lensId);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        LensId id = this.lensId;
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Remove(lensId=" + this.lensId + ")";
    }
}
