package app.lens;

public final class ShownState4 extends AbstractConfig {
    public final boolean highlighted;

    public ShownState4(boolean z) {
        super(null);
        this.highlighted = z;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ShownState4) && this.highlighted == ((ShownState4) obj).highlighted;
        }
        return true;
    }

    public final int hashCode() {
        boolean z = this.highlighted;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    public final String toString() {
        return "Shown(highlighted=" + this.highlighted + ')';
    }
}
