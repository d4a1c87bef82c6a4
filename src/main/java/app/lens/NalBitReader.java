package app.lens;

import com.belrorix.camerakit.internal.b1_2;

public final class NalBitReader {
    public byte[] data;
    public int byteOffset;
    public int bitOffset;
    public int byteLimit;

    public NalBitReader(byte[] bArr, int i, int i2) {
        reset(bArr, i, i2);
    }

    public final void assertValidOffset() {
        boolean z;
        int i = this.byteOffset;
        if (i >= 0 && (i < this.byteLimit || (i == this.byteLimit && this.bitOffset == 0))) {
            z = true;
        } else {
            z = false;
        }
        b1_2.g(z);
    }

    public void advanceBit() {
        int i = this.bitOffset + 1;
        this.bitOffset = i;
        if (i == 8) {
            this.bitOffset = 0;
            int i2 = this.byteOffset;
            int i3 = 1;
            if (shouldSkipByte(i2 + 1)) {
                i3 = 2;
            }
            this.byteOffset = i2 + i3;
        }
        assertValidOffset();
    }

    // Skips emulation prevention bytes (0x03 preceded by two zero bytes).
    public final boolean shouldSkipByte(int i) {
        return 2 <= i && i < this.byteLimit && this.data[i] == 3 && this.data[i - 2] == 0 && this.data[i - 1] == 0;
    }

    public final int readExpGolombCodeNum() {
        int i = 0;
        while (!readBit()) {
            i++;
        }
        return ((1 << i) - 1) + (i > 0 ? readBits(i) : 0);
    }

    public boolean hasBits(int i) {
        int i2 = this.byteOffset;
        int i3 = i / 8;
        int i4 = i2 + i3;
        int i5 = (this.bitOffset + i) - (i3 * 8);
        if (i5 > 7) {
            i4++;
            i5 -= 8;
        }
        while (true) {
            i2++;
            if (i2 <= i4 && i4 < this.byteLimit) {
                if (shouldSkipByte(i2)) {
                    i4++;
                    i2 += 2;
                }
            } else {
                int i6 = this.byteLimit;
                if (i4 >= i6 && (i4 != i6 || i5 != 0)) {
                    return false;
                }
                return true;
            }
        }
    }

    public boolean canReadExpGolomb() {
        int i = this.byteOffset;
        int i2 = this.bitOffset;
        int i3 = 0;
        while (this.byteOffset < this.byteLimit && !readBit()) {
            i3++;
        }
        boolean z = this.byteOffset == this.byteLimit;
        this.byteOffset = i;
        this.bitOffset = i2;
        if (!z && hasBits((i3 * 2) + 1)) {
            return true;
        }
        return false;
    }

    public boolean readBit() {
        boolean z = (this.data[this.byteOffset] & (128 >> this.bitOffset)) != 0;
        advanceBit();
        return z;
    }

    public void reset(byte[] bArr, int i, int i2) {
        this.data = bArr;
        this.byteOffset = i;
        this.byteLimit = i2;
        this.bitOffset = 0;
        assertValidOffset();
    }

    public void skipBits(int i) {
        int oldOffset = this.byteOffset;
        int i2 = i / 8;
        int i3 = oldOffset + i2;
        this.byteOffset = i3;
        int i4 = this.bitOffset + (i - (i2 * 8));
        this.bitOffset = i4;
        if (i4 > 7) {
            this.byteOffset = i3 + 1;
            this.bitOffset = i4 - 8;
        }
        for (int i5 = oldOffset + 1; i5 <= this.byteOffset; i5++) {
            if (shouldSkipByte(i5)) {
                this.byteOffset++;
                i5 += 2;
            }
        }
        assertValidOffset();
    }

    public int readBits(int i) {
        int i2 = 0;
        this.bitOffset += i;
        while (true) {
            int i3 = this.bitOffset;
            if (i3 <= 8) {
                int i5 = (-1) >>> (32 - i);
                byte[] bArr = this.data;
                int i6 = this.byteOffset;
                int i7 = i5 & (i2 | ((bArr[i6] & 255) >> (8 - i3)));
                if (i3 == 8) {
                    this.bitOffset = 0;
                    this.byteOffset = (shouldSkipByte(i6 + 1) ? 2 : 1) + i6;
                }
                assertValidOffset();
                return i7;
            }
            this.bitOffset = i3 - 8;
            i2 |= (this.data[this.byteOffset] & 255) << this.bitOffset;
            this.byteOffset += shouldSkipByte(this.byteOffset + 1) ? 2 : 1;
        }
    }

    public int readSignedExpGolomb() {
        int f = readExpGolombCodeNum();
        return ((f % 2 == 0 ? -1 : 1) * ((f + 1) / 2)) + 0;
    }
}
