package app.lens;

public final class LensContent2 extends NamedBase2 {
    public final LensId lensId;
    public final String sourceName;

    public LensContent2(LensId lensId, String sourceName) {
        super("content", null);
        Preconditions6.checkParameterIsNotNull(lensId, "lensId");
        Preconditions6.checkParameterIsNotNull(sourceName, "sourceName");
        this.lensId = lensId;
        this.sourceName = sourceName;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }

        if (!(that instanceof LensContent2)) {
            return false;
        }
        LensContent2 metadataEnvironment = (LensContent2) that;
        return Preconditions6.areEqual(this.lensId, metadataEnvironment.lensId)
                && Preconditions6.areEqual(this.sourceName, metadataEnvironment.sourceName);
    }

    @Override
    public int hashCode() {
        int _hashCode = (this.lensId != null ? this.lensId.hashCode() : 0) * 31;
        String str = this.sourceName;
        return _hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Content(lensId=" + this.lensId + ", sourceName=" + this.sourceName + ")";
    }
}
