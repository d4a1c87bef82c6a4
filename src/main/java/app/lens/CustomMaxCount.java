package app.lens;

public final class CustomMaxCount extends IndexedItem {

    @Override
    public int getIndex() {
        return 3;
    }

    public CustomMaxCount(int i) {
        super(i, null);
    }

    @Override
    public int hashCode() {
        return 3;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof CustomMaxCount;
        }
        return true;
    }

    public String toString() {
        return "Custom(maxCount=" + 3 + ")";
    }
}
