package app.lens;

public final class HideLensEvent extends LensIdProvider {

    public final LensId lensId;

    @Override
    public boolean equals(Object obj) {
        if (this != obj && (!(obj instanceof HideLensEvent) || !Preconditions6.areEqual(lensId, ((HideLensEvent) obj).lensId))) {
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
        return "Hide(lensId=" + lensId + ")";
    }

    public HideLensEvent(LensId lensId) {
        super(null);
        Preconditions6.checkParameterNotNull(lensId, "lensId");
        this.lensId = lensId;
    }

    @Override
    public LensId getLensId() {
        return lensId;
    }
}
