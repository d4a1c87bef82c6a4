package app.lens;

public final class UnfavoriteAction extends AbstractDigitsField {

    public final LensId lensId;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof UnfavoriteAction) && Preconditions6.areEqual(this.lensId, ((UnfavoriteAction) obj).lensId);
        }
        return true;
    }

    @Override
    public int hashCode() {
        LensId value = this.lensId;
        if (value != null) {
            return value.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "Unfavorite(lensId=" + this.lensId + ")";
    }

    public UnfavoriteAction(LensId lensId) {
        super(null);
        Preconditions6.checkNotNullParameter(lensId, "lensId");
        this.lensId = lensId;
    }

}
