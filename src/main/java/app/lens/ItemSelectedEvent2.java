/*
 * Immutable event recording that an item was selected at a given position; equality needs both
 * position and item to match, and hashing is kept consistent with that.
 */
package app.lens;

public final class ItemSelectedEvent2 extends AbstractBaseComponent {
    public final int position;
    public final AbstractSource item;

    public ItemSelectedEvent2(int position, AbstractSource item) {
        // The item must be non-null, but the position is not range-checked, so negative values are
        // stored as given.
        Preconditions6.checkNotNull(item, "item");
        super(null);
        this.position = position;
        this.item = item;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ItemSelectedEvent2) {
                ItemSelectedEvent2 that = (ItemSelectedEvent2) other;
                if (this.position == that.position && Preconditions6.areEqual(this.item, that.item)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // The hash is position times 31 plus the item hash, e.g. position 2 and item hash 7 give
        // 69.
        int result = this.position * 31;
        AbstractSource item = this.item;
        int itemHash;
        if (item != null) {
            itemHash = item.hashCode();
        } else {
            itemHash = 0;
        }

        return result + itemHash;
    }

    @Override
    public String toString() {
        return "ItemSelected(position=" + this.position + ", item=" + this.item + ")";
    }
}
