package app.lens;

public final class LensShownEvent extends DefaultBase2 {
    public final LensId lensId;

    public LensShownEvent(LensId lensId) {
        super(null);
        Preconditions6.checkParameterNotNull(lensId, "lensId");
        this.lensId = lensId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof LensShownEvent) && Preconditions6.areEqual(this.lensId, ((LensShownEvent) obj).lensId);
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
        return "Shown(lensId=" + this.lensId + ")";
    }
}
