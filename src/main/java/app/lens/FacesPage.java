package app.lens;

public final class FacesPage extends AbstractBase13 {
    public final Observable2<?> nextPageTrigger;
    public final int itemsPerPage;

    public FacesPage(Observable2<?> nextPageTrigger, int itemsPerPage) {
        super(null);
        Preconditions6.checkNotNullParameter(nextPageTrigger, "nextPageTrigger");
        this.nextPageTrigger = nextPageTrigger;
        this.itemsPerPage = itemsPerPage;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FacesPage) {
                FacesPage other = (FacesPage) obj;
                if (Preconditions6.areEqual(this.nextPageTrigger, other.nextPageTrigger) && this.itemsPerPage == other.itemsPerPage) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Observable2<?> trigger = this.nextPageTrigger;
        return ((trigger != null ? trigger.hashCode() : 0) * 31) + this.itemsPerPage;
    }

    @Override
    public String toString() {
        return "Faces(nextPageTrigger=" + this.nextPageTrigger + ", itemsPerPage=" + this.itemsPerPage + ")";
    }
}
