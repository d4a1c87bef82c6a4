/*
 * Event carrying the selected source, the visible items and all items, with equality, hashing and
 * string form over those three fields. The constructor rejects nulls.
 */
package app.lens;

import java.util.List;

public final class VisibleItemsChanged extends AbstractBaseComponent {
    public final AbstractSource selected;
    public final List<AbstractSource> visibleItems;
    public final List<AbstractSource> allItems;
    public VisibleItemsChanged(AbstractSource abstractSource, List<? extends AbstractSource> list, List<? extends AbstractSource> list2) {
        super(null);
        SafeList3.checkParameterNotNull(abstractSource, "selected");
        SafeList3.checkParameterNotNull(list, "visibleItems");
        SafeList3.checkParameterNotNull(list2, "allItems");
        this.selected = abstractSource;
        // The lists are kept as the given references, not copied, so later changes by the caller
        // change this event's equality and hash too. The casts are unchecked and only alter the
        // static type.
        this.visibleItems = (List<AbstractSource>) list;
        this.allItems = (List<AbstractSource>) list2;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof VisibleItemsChanged) && SafeList3.areEqual(this.selected, ((VisibleItemsChanged) obj).selected) && SafeList3.areEqual(this.visibleItems, ((VisibleItemsChanged) obj).visibleItems) && SafeList3.areEqual(this.allItems, ((VisibleItemsChanged) obj).allItems));
    }

    @Override
    public int hashCode() {
        AbstractSource abstractSource = this.selected;
        // Fields are combined with multiplier 31: hashes a, b, c give (a*31 + b)*31 + c, so 1, 2,
        // 3 give 1026.
        int result = (abstractSource != null ? abstractSource.hashCode() : 0) * 31;
        List<AbstractSource> visibleItems = this.visibleItems;
        result = (result + (visibleItems != null ? visibleItems.hashCode() : 0)) * 31;
        List<AbstractSource> allItems = this.allItems;
        return result + (allItems != null ? allItems.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "VisibleItemsChanged(selected=" + this.selected + ", visibleItems=" + this.visibleItems + ", allItems=" + this.allItems + ")";
    }
}
