package app.lens;

public final class VolumeAdjustment extends AbstractVolumeEvent {
    public final boolean muted;

    public VolumeAdjustment(boolean muted) {
        super(null);
        this.muted = muted;
    }

    @Override
    public int hashCode() {
        boolean z = this.muted;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof VolumeAdjustment) && this.muted == ((VolumeAdjustment) obj).muted;
        }
        return true;
    }

    @Override
    public String toString() {
        return "AdjustVolume(muted=" + this.muted + ')';
    }
}
