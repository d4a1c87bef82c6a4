/*
 * Reads bits least-significant first from a byte array, keeping a byte position and a bit offset
 * from 0 to 7 that readBit, readBits and advance all move forward together. readBits takes what is
 * left of the current byte, then ORs whole following bytes in above it, and masks the result to
 * the requested width.
 */
package app.lens;

public final class BitReader2 {
    public final byte[] data;
    public final int length;
    public int bytePos;
    public int bitPos;

    public BitReader2(byte[] data) {
        this.data = data;
        this.length = data.length;
    }

    public boolean readBit() {
        boolean returnValue = (((int) data[bytePos] & 0xFF) >> bitPos & 1) == 1;
        advance(1);
        return returnValue;
    }

    public int readBits(int numBits) {
        int returnValue = 0;
        int pos = bytePos;
        int availableBits = 8 - bitPos;
        availableBits = Math.min(numBits, availableBits);
        // Takes the bits above bitPos in the current byte, capped at availableBits; with bitPos 3
        // and numBits 10, availableBits is 5, so bits 3 to 7 land in result bits 0 to 4 and the
        // next byte is shifted left by 5.
        returnValue = (int) (((((int) data[pos++] & 0xFF) >> bitPos) & (0xFF >> (8 - availableBits))));
        for (int readBits = availableBits; readBits < numBits; readBits += 8) {
            returnValue |= (((int) data[pos++] & 0xFF) << readBits);
        }
        advance(numBits);
        return returnValue & (-1 >>> (32 - numBits));
    }

    public void advance(int numBits) {
        bytePos += numBits / 8;
        // Keeps the bit offset below 8; with bitPos 6 and numBits 13, bytePos gains 1, newBitPos
        // is 11, so bytePos gains one more and bitPos becomes 3.
        int newBitPos = bitPos + numBits - (numBits / 8) * 8;
        bitPos = newBitPos;
        if (newBitPos > 7) {
            bytePos++;
            bitPos -= 8;
        }
        // The position may only reach the end of the data, never go past it
        com.belrorix.camerakit.internal.b1_2.g(bytePos >= 0 && (bytePos < length || (bytePos == length && bitPos == 0)));
    }
}
