package app.lens;

public final class IntRange2 extends IntProgression2 {

    public static final IntRangeCompanion Companion = new IntRangeCompanion();
    public static final IntRange2 EMPTY;

    static {
        EMPTY = new IntRange2(1, 0);
    }

    public IntRange2(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    @Override
    public boolean equals(Object other) {
        return (other instanceof IntRange2) && (isEmpty() && ((IntRange2) other).isEmpty() || first == ((IntRange2) other).first && last == ((IntRange2) other).last);
    }

    @Override
    public int hashCode() {
        return isEmpty() ? -1 : first * 31 + last;
    }

    @Override
    public boolean isEmpty() {
        return first > last;
    }

    @Override
    public String toString() {
        return first + ".." + last;
    }
}
