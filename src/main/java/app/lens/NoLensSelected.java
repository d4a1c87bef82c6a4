package app.lens;

public final class NoLensSelected extends AbstractConfigBase {
    public final int lensCount;
    public final int cameraFacing;

    public NoLensSelected(int lensCount, int cameraFacing) {
        super(null);
        this.lensCount = lensCount;
        this.cameraFacing = cameraFacing;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }

        if (!(that instanceof NoLensSelected)) {
            return false;
        }

        NoLensSelected other = (NoLensSelected) that;
        return this.lensCount == other.lensCount && this.cameraFacing == other.cameraFacing;
    }

    @Override
    public int hashCode() {
        return (this.lensCount * 31) + this.cameraFacing;
    }

    @Override
    public String toString() {
        return "NoLensSelected(lensCount=" + this.lensCount + ", cameraFacing=" + this.cameraFacing + ")";
    }
}
