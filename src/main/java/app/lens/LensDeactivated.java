package app.lens;

public final class LensDeactivated extends AbstractResult {
    public final LensId lensId;

    public LensDeactivated(LensId lensId) {
        super(null);
        Preconditions6.checkNotNullParameter(lensId, "lensId");
        this.lensId = lensId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LensDeactivated)) {
            return false;
        }
        final LensDeactivated lensDeactivated = (LensDeactivated) obj;
        return Preconditions6.areEqual(this.lensId, lensDeactivated.lensId);
    }

    @Override
    public int hashCode() {
        LensId id = this.lensId;
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Deactivated(lensId=" + this.lensId + ")";
    }
}
