package app.lens;

public final class AllItemsPage extends AbstractBase13 {

    public final Observable2<?> nextPageTrigger;
    public final int itemsPerPage;

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AllItemsPage) {
                AllItemsPage allItemsPage = (AllItemsPage) o;
                if (Preconditions6.areEqual(nextPageTrigger, allItemsPage.nextPageTrigger) &&
                        itemsPerPage == allItemsPage.itemsPerPage)
                    return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Observable2<?> nextPageTrigger = this.nextPageTrigger;
        return (nextPageTrigger != null ? nextPageTrigger.hashCode() : 0) * 31 + itemsPerPage;
    }

    @Override
    public String toString() {
        return "All(nextPageTrigger=" + nextPageTrigger + ", itemsPerPage=" + itemsPerPage + ")";
    }

    public AllItemsPage(Observable2<?> observable, int itemsPerPage) {
        super((BaseShortcutsPage) null);
        Preconditions6.checkNotNull(observable, "nextPageTrigger");
        nextPageTrigger = observable;
        this.itemsPerPage = itemsPerPage;
    }
}
