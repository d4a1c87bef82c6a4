package app.lens;

public final class OnLensInitiated extends AbstractConfigBase {
    public final String lensId;

    public OnLensInitiated(String lensId) {
        super(null);
        Preconditions6.checkParameterIsNotNull(lensId, "lensId");
        this.lensId = lensId;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }

        if (!(that instanceof OnLensInitiated)) {
            return false;
        }
        OnLensInitiated initiated = (OnLensInitiated) that;
        return Preconditions6.areEqual(this.lensId, initiated.lensId);
    }

    @Override
    public int hashCode() {
        String object = this.lensId;
        return object != null ?
                object.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "OnLensInitiated(lensId=" + this.lensId + ")";
    }
}
