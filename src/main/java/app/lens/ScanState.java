package app.lens;

public final class ScanState extends AbstractFlag {
    public final boolean explorerBadged;

    @Override
    public String toString() {
        return "Scan(explorerBadged=" + this.explorerBadged + ")";
    }

    @Override
    public int hashCode() {
        int explorerBadged = this.explorerBadged ? 1 : 0;
        return explorerBadged != 0 ? 1 : explorerBadged;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ScanState) {
                ScanState that = (ScanState) other;
                if (this.explorerBadged == that.explorerBadged) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public ScanState(boolean explorerBadged) {
        super(explorerBadged, null);
        this.explorerBadged = explorerBadged;
    }

    @Override
    public boolean isEnabled() {
        return this.explorerBadged;
    }
}
