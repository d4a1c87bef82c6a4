package app.lens;

/**
 * Holds a four-character code in integer form.
 */
@SuppressWarnings("ConstantConditions")
public abstract class FourCc {

  /**
   * Each byte becomes one char, most significant first: 0x41424344 gives "ABCD".
   */
  public static String toFourCc(int code) {
    char[] result =
      new char[] {
        (char) ((code >> 24) & 0xFF),
        (char) ((code >> 16) & 0xFF),
        (char) ((code >> 8) & 0xFF),
        (char) (code & 0xFF)
      };
    return new String(result);
  }

  /** Returns the first byte of a four-character code. */
  public static int getTypeByte(int type) {
    // The mask removes the sign bits that the arithmetic shift copies in.
    return (type >> 24) & 0xFF;
  }

  public final int code;

  public FourCc(int code) {
    this.code = code;
  }

  @Override
  public String toString() {
    return toFourCc(code);
  }
}
