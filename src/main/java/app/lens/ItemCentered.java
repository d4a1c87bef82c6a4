package app.lens;

public final class ItemCentered extends AbstractBaseComponent {
    public final int position;

    public ItemCentered(int position) {
        super(null);
        this.position = position;
    }

    @Override
    public boolean equals(Object that) {
        if (this != that) {
            if (that instanceof ItemCentered) {
                ItemCentered other = (ItemCentered) that;
                if (this.position == other.position) {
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
        return this.position;
    }

    @Override
    public String toString() {
        return "ItemCentered(position=" + this.position + ")";
    }
}
