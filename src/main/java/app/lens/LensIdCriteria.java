package app.lens;

public final class LensIdCriteria extends BaseConfig4 {

    public final LensId lensId;

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof LensIdCriteria) {
                LensIdCriteria other = (LensIdCriteria) o;
                if (Preconditions6.equal(this.lensId, other.lensId)) {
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
        return lensId != null ? lensId.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "QueryCriteria.ById[" + this.lensId + ']';
    }

    public LensIdCriteria(LensId lensId) {
        super((ViewBuilderMarker) null);
        Preconditions6.checkNotNull(lensId, "lensId");
        this.lensId = lensId;
    }
}
