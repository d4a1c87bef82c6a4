package app.lens;

public abstract class Ac4HeaderParser {
    public static final int[] sampleRateTable = new int[0];

    public static Ac4Header parseHeader(BitReader bitReader) {
        int readBits;
        int readBits2 = bitReader.readBits(16);
        int readBits3 = bitReader.readBits(16);
        int i2 = 7;
        if (readBits3 == 65535) {
            readBits3 = bitReader.readBits(24);
        } else {
            i2 = 4;
        }
        int i3 = readBits3 + i2;
        if (readBits2 == 44097) {
            i3 += 2;
        }
        int readBits4 = bitReader.readBits(2);
        if (readBits4 == 3) {
            // variable-length continuation of the two-bit value
            int i4 = 0;
            while (true) {
                int i = i4 + bitReader.readBits(2);
                if (!bitReader.readBit()) {
                    readBits4 += i;
                    break;
                }
                i++;
                i4 = i << 2;
            }
        }
        int readBits5 = bitReader.readBits(10);
        if (bitReader.readBit() && bitReader.readBits(3) > 0) {
            bitReader.skipBits(2);
        }
        int i5 = 44100;
        if (bitReader.readBit()) {
            i5 = 48000;
        }
        int readBits6 = bitReader.readBits(4);
        if (i5 == 44100 && readBits6 == 13) {
            readBits = sampleRateTable[readBits6];
        } else if (i5 != 48000 || readBits6 >= sampleRateTable.length) {
            readBits = 0;
        } else {
            readBits = sampleRateTable[readBits6];
            int i6 = readBits5 % 5;
            if (i6 == 1 || i6 == 3) {
                if (readBits6 == 3 || readBits6 == 8) {
                    readBits++;
                }
            } else if (i6 == 2) {
                if (readBits6 == 8 || readBits6 == 11) {
                    readBits++;
                }
            } else if (i6 == 4) {
                if (readBits6 == 3 || readBits6 == 8 || readBits6 == 11) {
                    readBits++;
                }
            }
        }
        return new Ac4Header(readBits4, 2, i5, i3, readBits);
    }

    public static void writeSyncHeader(int i, BufferReader bufferReader) {
        bufferReader.reserve(7);
        byte[] bArr = bufferReader.data;
        bArr[0] = -84;
        bArr[1] = 64;
        bArr[2] = -1;
        bArr[3] = -1;
        bArr[4] = (byte) ((i >> 16) & 255);
        bArr[5] = (byte) ((i >> 8) & 255);
        bArr[6] = (byte) (i & 255);
    }
}
