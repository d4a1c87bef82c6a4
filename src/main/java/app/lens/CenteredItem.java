package app.lens;

public final class CenteredItem extends PlaceholderBase {
    public final int position;

    public CenteredItem(int position) {
        super(null);
        this.position = position;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CenteredItem) {
                CenteredItem itemCentered = (CenteredItem) other;
                if (this.position == itemCentered.position) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.position;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ItemCentered(position=");
        sb.append(this.position);
        sb.append(")");
        return sb.toString();
    }
}
