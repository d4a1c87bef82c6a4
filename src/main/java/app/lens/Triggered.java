package app.lens;

public final class Triggered extends ActionEvent {
    public final LensId actionId;

    public Triggered(LensId lensId) {
        super(null);
        Preconditions6.checkNotNull(lensId, "actionId");
        this.actionId = lensId;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof Triggered) && Preconditions6.equal(this.actionId, ((Triggered) obj).actionId);
        }
        return true;
    }

    public int hashCode() {
        LensId lensId = this.actionId;
        if (lensId != null) {
            return lensId.hashCode();
        }
        return 0;
    }

    public String toString() {
        return "Triggered(actionId=" + this.actionId + ")";
    }
}
