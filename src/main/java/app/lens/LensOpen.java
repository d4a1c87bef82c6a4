package app.lens;

public final class LensOpen extends LensBaseHolder {
    public final LensId lensId;

    public LensOpen(LensId id) {
        super(null);
        Preconditions6.checkNotNullParameter(id, "lensId");
        this.lensId = id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LensOpen)) {
            return false;
        }
        final LensOpen lensOpen = (LensOpen) other;
        return Preconditions6.areEqual(this.lensId, lensOpen.lensId);
    }

    @Override
    public int hashCode() {
        LensId lensId = this.lensId;
        return lensId != null ? lensId.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Open(lensId=" + lensId + ")";
    }
}
