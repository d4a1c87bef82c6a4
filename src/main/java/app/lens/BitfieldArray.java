package app.lens;

public final class BitfieldArray {
    public int bitmask;
    public final int[] values = new int[10];

    public final int firstValue() {
        return (this.bitmask & 128) != 0 ? this.values[7] : 65535;
    }

    public final BitfieldArray set(int i, int value) {
        int[] iArr = this.values;
        if (i >= 0 && i < iArr.length) {
            this.bitmask = (1 << i) | this.bitmask;
            iArr[i] = value;
        }
        return this;
    }
}
