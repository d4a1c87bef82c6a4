package app.lens;

public final class IntValue {
    public static final IntValue ZERO = new IntValue(0);
    public final int value;

    public IntValue(int i) {
        this.value = i;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || IntValue.class != obj.getClass()) {
            return false;
        }
        return this.value == ((IntValue) obj).value;
    }

    public int hashCode() {
        return this.value;
    }
}
