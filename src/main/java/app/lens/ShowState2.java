package app.lens;

public final class ShowState2 extends LensIdProvider {
    public final LensId lensId;

    public ShowState2(LensId lensId) {
        super(null);
        Preconditions6.checkNotNullParameter(lensId, "lensId");
        this.lensId = lensId;
    }

    @Override
    public LensId getLensId() {
        return this.lensId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ShowState2) {
                ShowState2 other = (ShowState2) obj;
                if (!Preconditions6.areEqual(getLensId(), other.getLensId())) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        LensId lensId = getLensId();
        if (lensId != null) {
            return lensId.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "Show(lensId=" + getLensId() + ")";
    }
}
