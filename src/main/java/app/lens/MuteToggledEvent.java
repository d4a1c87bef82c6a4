package app.lens;

public final class MuteToggledEvent extends AbstractDefaultHolder {
    public final boolean muted;

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MuteToggledEvent) {
                MuteToggledEvent other = (MuteToggledEvent)obj;
                return this.muted == other.muted;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        return this.muted ? 1 : 0;
    }

    public String toString() {
        return "MuteToggled(muted=" + this.muted + ")";
    }

    public MuteToggledEvent(boolean muted) {
        super(null);
        this.muted = muted;
    }
}
