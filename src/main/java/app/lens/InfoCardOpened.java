package app.lens;

public final class InfoCardOpened extends SimpleBase2 {

    public final LensId lensId;


    public InfoCardOpened(LensId lensId) {
        super(null);
        Preconditions6.checkParameterIsNotNull(lensId, "lensId");
        this.lensId = lensId;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof InfoCardOpened) {
                InfoCardOpened that = (InfoCardOpened) other;
                if (Preconditions6.areEqual(this.lensId, that.lensId)) {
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
        return "InfoCardOpened(lensId=" + this.lensId + ")";
    }
}
