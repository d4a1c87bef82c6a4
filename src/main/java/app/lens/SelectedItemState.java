/*
 * A carousel state carrying a non-null selected item. Equality and hashCode depend on the item
 * alone, and toString prints WithSelectedItem(item=...).
 */
package app.lens;

import com.belrorix.lenses.camera.carousel.DefaultCarouselView;

public final class SelectedItemState extends DefaultCarouselView.b_2 {

    public final AbstractSource item;

    public SelectedItemState(AbstractSource item) {
        super(null);
        Preconditions6.checkNotNull(item, "item");
        this.item = item;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity returns true at once. Otherwise only another SelectedItemState whose item is
        // equal matches, and any other type is unequal.
        if (this != obj) {
            if (obj instanceof SelectedItemState) {
                SelectedItemState selectedItemState = (SelectedItemState) obj;
                if (Preconditions6.areEqual(this.item, selectedItemState.item)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return item != null ? item.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "WithSelectedItem(item=" + item + ")";
    }
}
