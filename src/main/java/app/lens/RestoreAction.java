package app.lens;

public final class RestoreAction extends BaseSession {
    public final LensId restoreId;

    public RestoreAction(LensId id) {
        super(null);
        Preconditions6.checkNotNull(id, "");
        this.restoreId = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof RestoreAction)) return false;
            RestoreAction other = (RestoreAction) o;
            if (!Preconditions6.equal(this.restoreId, other.restoreId)) return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        LensId id = this.restoreId;
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Restore(id=" + this.restoreId + ")";
    }
}
