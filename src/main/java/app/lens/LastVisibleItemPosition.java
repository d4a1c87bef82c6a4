package app.lens;

public final class LastVisibleItemPosition extends BaseHolder8 {

    public final int position;

    public LastVisibleItemPosition(int position) {
        super(null);
        this.position = position;
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        if (this != other) {
            if (other instanceof LastVisibleItemPosition) {
                LastVisibleItemPosition that = (LastVisibleItemPosition) other;
                if (position == that.position) {
                    result = true;
                    return result;
                }
            }
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public int hashCode() {
        return position;
    }

    @Override
    public String toString() {
        return "LastVisibleItemPosition(position=" + position + ")";
    }
}
