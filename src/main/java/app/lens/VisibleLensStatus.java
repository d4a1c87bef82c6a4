package app.lens;

public final class VisibleLensStatus {
    public final String id;
    public final boolean loaded;

    public VisibleLensStatus(String id, boolean loaded) {
        Preconditions6.checkNotNull(id, "");
        this.id = id;
        this.loaded = loaded;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VisibleLensStatus) {
                VisibleLensStatus visibleLensStatus = (VisibleLensStatus) obj;
                if (Preconditions6.equal(this.id, visibleLensStatus.id) && this.loaded == visibleLensStatus.loaded) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String id = this.id;
        int i = 0;
        int hashCode = (id != null ? id.hashCode() : 0) * 31;
        boolean loaded = this.loaded;
        if (loaded) {
            i = 1;
        } else if (!loaded) {
            i = loaded ? 1 : 0;
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "VisibleLensStatus(id=" + this.id + ", loaded=" + this.loaded + ")";
    }
}
