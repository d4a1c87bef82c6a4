package app.lens;

public final class AcceleratedLibrary {
    public final LibraryId id;
    public final boolean isActive;

    public AcceleratedLibrary(LibraryId id, boolean isActive) {
        NullChecks.checkNotNullParameter(id, "");
        this.id = id;
        this.isActive = isActive;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AcceleratedLibrary) {
                AcceleratedLibrary library = (AcceleratedLibrary) other;
                if (NullChecks.areEqual(id, library.id) && isActive == library.isActive) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        LibraryId id = this.id;
        int result = (id != null ? id.hashCode() : 0) * 31;
        int active = this.isActive ? 1 : 0;
        return result + (active != 0 ? 1 : active);
    }

    @Override
    public String toString() {
        return "AcceleratedLibrary(id=" + id + ", isActive=" + isActive + ")";
    }
}
