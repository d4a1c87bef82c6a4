package app.lens;

import java.io.IOException;

public final class Base64Encoder extends StandardEncoding {

  public Base64Encoder(EncodingAlphabet alphabet, Character paddingChar) {
    super(alphabet, paddingChar);
    Preconditions3.checkArgument((EncodingAlphabet.getChars(alphabet).length == 64));
  }

  @Override
  public ByteEncoding withAlphabet(EncodingAlphabet alphabet, Character paddingChar) {
    return new Base64Encoder(alphabet, null);
  }

  @Override
  public int decodeTo(byte[] target, CharSequence chars) throws com.belrorix.camerakit.internal.co {
    chars = trimPadding(chars);
    if (!this.alphabet.validPadding[chars.length() % this.alphabet.charsPerChunk]) {
      throw new com.belrorix.camerakit.internal.co("Invalid input length " + chars.length());
    }
    int bytesWritten = 0;
    for (int charIdx = 0; charIdx < chars.length();) {
      int sequence = this.alphabet.decode(chars.charAt(charIdx++)) << 18;
      sequence |= this.alphabet.decode(chars.charAt(charIdx++)) << 12;
      target[bytesWritten++] = (byte) (sequence >>> 16);
      if (charIdx < chars.length()) {
        sequence |= this.alphabet.decode(chars.charAt(charIdx++)) << 6;
        target[bytesWritten++] = (byte) ((sequence >>> 8) & 0xFF);
        if (charIdx < chars.length()) {
          sequence |= this.alphabet.decode(chars.charAt(charIdx++));
          target[bytesWritten++] = (byte) (sequence & 0xFF);
        }
      }
    }
    return bytesWritten;
  }

  @Override
  public void encodeTo(Appendable target, byte[] bytes, int off, int len) throws IOException {
    int end = off + len;
    Preconditions3.checkPositionIndexes(off, end, bytes.length);
    int i = off;
    for (; len >= 3; len -= 3) {
      int bits = (bytes[i++] & 0xFF) << 16 | (bytes[i++] & 0xFF) << 8 | bytes[i++] & 0xFF;
      target.append(alphabet.chars[bits >>> 18]);
      target.append(alphabet.chars[(bits >>> 12) & 0x3F]);
      target.append(alphabet.chars[(bits >>> 6) & 0x3F]);
      target.append(alphabet.chars[bits & 0x3F]);
    }
    if (i < end) {
      encodeChunk(target, bytes, i, end - i);
    }
  }
}
