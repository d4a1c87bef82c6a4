package app.lens;

/**
 * Up to ten flagged values; each entry records whether it is set and two per-entry property bits.
 */
public final class LensFlags2 {

    public final int[] values;
    public int mask;
    public int flagsLow;
    public int flagsHigh;

    public LensFlags2() {
        values = new int[10];
    }

    public LensFlags2 setEntry(int flag, int properties, int value) {

        if (flag >= values.length) {
            return this;
        } else {
            mask |= 1 << flag;

            flagsLow = (properties & 1) != 0 ? flagsLow | (1 << flag) : flagsLow & (~(1 << flag));
            flagsHigh = (properties & 2) != 0 ? flagsHigh | (1 << flag) : flagsHigh & (~(1 << flag));
            values[flag] = value;

            return this;
        }
    }

    public boolean isSet(int flag) {
        return ((1 << flag) & mask) != 0;
    }
}
