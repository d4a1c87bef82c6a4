package app.lens;

/**
 * UTF-8 decoding helpers.
 */
public abstract class Utf8Codec {

  /**
   * Whether the byte is a one-byte code point.
   */
  public static boolean isOneByte(byte b) {
    return b >= 0;
  }

  /**
   * Whether the byte starts a two-byte sequence, once one-byte code points are ruled out.
   */
  public static boolean isTwoBytes(byte b) {
    return b < -32;
  }

  /**
   * Whether the byte starts a three-byte sequence, once shorter sequences are ruled out.
   */
  public static boolean isThreeBytes(byte b) {
    return b < -16;
  }

  /**
   * Whether the value is not a continuation byte.
   */
  public static boolean isNotContinuationByte(byte b) {
    return b > -65;
  }

  public static void decode4Bytes(byte b1, byte b2, byte b3, byte b4, char[] b, int i)
      throws com.belrorix.camerakit.internal.xw {
    if (isNotContinuationByte(b2) || (b1 << 28) + (b2 + 112) >> 30 != 0
        || isNotContinuationByte(b3) || isNotContinuationByte(b4)) {
      throw com.belrorix.camerakit.internal.xw.c();
    }
    int codePoint = ((b1 & 0x7) << 18) |
        ((b2 & 0x3F) << 12) | ((b3 & 0x3F) << 6) | (b4 & 0x3F);
    b[i] = (char) ((codePoint >>> 10) + '\ud7c0');
    b[i + 1] = (char) ((codePoint & 0x3ff) + '\udc00');
  }

  public static void decode3Bytes(byte b1, byte b2, byte b3, char[] b, int i) throws com.belrorix.camerakit.internal.xw {
    if (isNotContinuationByte(b2) || (b1 == (byte) 0xE0 && b2 < (byte) 0xA0) || (b1 == (byte) 0xED
        && b2 >= (byte) 0xA0) || isNotContinuationByte(b3)) {
      throw com.belrorix.camerakit.internal.xw.c();
    }
    b[i] = (char) (((b1 & 0xF) << 12) | ((b2 & 0x3F) << 6) | (b3 & 0x3F));
  }

  public static void decode2Bytes(byte b1, byte b2, char[] b, int i) throws com.belrorix.camerakit.internal.xw {
    if (b1 < (byte) 0xC2 || isNotContinuationByte(b2)) {
      throw com.belrorix.camerakit.internal.xw.c();
    }
    b[i] = (char) (((b1 & 0x1F) << 6) | (b2 & 0x3F));
  }
}
