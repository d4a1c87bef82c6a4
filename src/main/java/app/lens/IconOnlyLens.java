package app.lens;

public final class IconOnlyLens extends EmptyContextBase {
    public final LensId lensId;

    public IconOnlyLens(LensId lensId) {
        super(null);
        Preconditions6.checkNotNull(lensId, "lensId");
        this.lensId = lensId;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof IconOnlyLens) {
                IconOnlyLens lens = (IconOnlyLens) other;
                if (Preconditions6.equal(this.lensId, lens.lensId)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        LensId id = this.lensId;
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "IconOnly(lensId=" + this.lensId + ")";
    }
}
