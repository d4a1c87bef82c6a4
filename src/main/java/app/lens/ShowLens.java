package app.lens;

public final class ShowLens extends ContextBase4 {
    public final LensId lensId;

    public ShowLens(LensId lensId) {
        super(null);
        Preconditions6.checkNotNullParameter(lensId, "lensId");
        this.lensId = lensId;
    }

    public boolean equals(Object p1) {
        if (this != p1) {
            return (p1 instanceof ShowLens) && Preconditions6.areEqual(this.lensId, ((ShowLens) p1).lensId);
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
        return "Show(lensId=" + this.lensId + ")";
    }
}
