package app.lens;

public abstract class ByteArrayKey {

    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public byte[] getBytes() {
        return rawBytes();
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof ByteArrayKey
                && bitLength() == ((ByteArrayKey) obj).bitLength()
                && sameBytes((ByteArrayKey) obj);
    }

    @Override
    public final int hashCode() {
        if (bitLength() >= Integer.SIZE) {
            return size();
        }
        // Fewer than 32 bits: pack the bytes little-endian into an int.
        byte[] bytes = getBytes();
        int hc = bytes[0] & 0xff;
        for (int i = 1; i < bytes.length; i++) {
            hc |= (bytes[i] & 0xff) << (i * 8);
        }
        return hc;
    }

    @Override
    public final String toString() {
        byte[] bytes = getBytes();
        StringBuilder out = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            out.append(HEX_DIGITS[(bytes[i] >> 4) & 0xf]).append(HEX_DIGITS[bytes[i] & 0xf]);
        }
        return out.toString();
    }

    public abstract boolean sameBytes(ByteArrayKey other);

    public abstract int bitLength();

    public abstract int size();

    public abstract byte[] rawBytes();
}
