package app.lens;

public final class LensTagged extends AbstractProvider {
    public final int firstIndex;
    public final int secondIndex;
    public final String tag;

    public LensTagged(int firstIndex, int secondIndex, String tag) {
        Preconditions6.checkNotNull(tag, "tag");
        super(null);
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        this.tag = tag;
    }

    @Override
    public Object provide() {
        return this.tag;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof LensTagged))
            return false;
        LensTagged that = (LensTagged) other;
        if ((this.firstIndex == that.firstIndex) && this.secondIndex == that.secondIndex && Preconditions6.areEqual(this.tag, that.tag))
            return true;
        return false;
    }

    @Override
    public int hashCode() {
        int minIdx = (this.firstIndex * 31) + this.secondIndex;
        String str = this.tag;
        return (minIdx * 31) + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "WithFirstLens(x=" + this.firstIndex + "" + this.secondIndex + ", tag=" + this.tag + ")";
    }

    // Default-arguments constructor: each bit of mask selects the default for one parameter.
    public LensTagged(int firstIndex, int secondIndex, String tag, int mask, ViewBuilderMarker marker) {
        this((mask & 1) != 0 ? 0 : firstIndex, (mask & 2) != 0 ? 0 : secondIndex, (mask & 4) != 0 ? "Anonymous" : tag);
    }
}
