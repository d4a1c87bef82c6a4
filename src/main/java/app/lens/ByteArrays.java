package app.lens;

/**
 * Helper methods for dealing with byte arrays.
 */
public abstract class ByteArrays {

  /** The empty byte array. */
  public static final byte[] EMPTY_BYTES = new byte[0];
}
