package app.lens;

import java.io.IOException;

public final class HexEncoding extends AlphabetEncoding {
    // Lower 256 entries hold the high nibble's digit, upper 256 the low nibble's.
    public final char[] hexChars = new char[512];

    @Override
    public int decodeTo(byte[] bytes, CharSequence chars) throws com.belrorix.camerakit.internal.co {
        if (chars.length() % 2 == 1) {
            throw new com.belrorix.camerakit.internal.co("Invalid input length " + chars.length());
        }
        int byteIndex = 0;
        for (int charIndex = 0; charIndex < chars.length(); charIndex += 2) {
            bytes[byteIndex] = (byte) ((alphabet.decode(chars.charAt(charIndex)) << 4) | alphabet.decode(chars.charAt(charIndex + 1)));
            byteIndex++;
        }
        return byteIndex;
    }

    @Override
    public ByteEncoding newInstance(EncodingAlphabet alphabet, Character paddingChar) {
        return new HexEncoding(alphabet);
    }

    @Override
    public void encodeTo(Appendable appendable, byte[] bytes, int offset, int length) throws IOException {
        Preconditions3.checkPositionIndexes(offset, offset + length, bytes.length);
        for (int i = 0; i < length; i++) {
            int value = bytes[offset + i] & 255;
            appendable.append(this.hexChars[value]);
            appendable.append(this.hexChars[value | 256]);
        }
    }

    public HexEncoding(EncodingAlphabet alphabet) {
        super(alphabet, null);
        char[] chars = EncodingAlphabet.chars(alphabet);
        int length = chars.length;
        int i = 0;
        Preconditions3.checkArgument(length == 16);
        while (i < 256) {
            this.hexChars[i] = alphabet.encode(i >>> 4);
            this.hexChars[i | 256] = alphabet.encode(i & 15);
            i++;
        }
    }
}
