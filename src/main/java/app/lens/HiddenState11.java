package app.lens;

public final class HiddenState11 extends AbstractConfig {
    public final boolean allowAnimations;

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HiddenState11) {
                HiddenState11 other = (HiddenState11)obj;
                return this.allowAnimations == other.allowAnimations;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        return this.allowAnimations ? 1 : 0;
    }

    public String toString() {
        return "Hidden(allowAnimations=" + this.allowAnimations + ")";
    }

    public HiddenState11(boolean allowAnimations) {
        super(null);
        this.allowAnimations = allowAnimations;
    }
}
