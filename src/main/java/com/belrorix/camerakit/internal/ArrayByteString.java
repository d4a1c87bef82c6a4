/*
 * `ByteString` backed by an entire byte array, starting at offset zero. Reads index the array
 * directly, and substrings share the array through `BoundByteString` without copying. `equals`
 * compares sizes first, then cached hashes when both are nonzero, and finally the bytes.
 */
package com.belrorix.camerakit.internal;

public class ArrayByteString extends ByteString {

  /**
   * A null array is rejected; the array is stored as given, so later writes to it show through
   * this string.
   */
  public ArrayByteString(byte[] bytes) {
    if (bytes == null) {
      throw new NullPointerException();
    }
    this.bytes = bytes;
  }

  /** The underlying byte array. */
  public final byte[] bytes;

  @Override
  public byte byteAt(int index) {
    return bytes[index];
  }

  @Override
  public byte internalByteAt(int index) {
    return bytes[index];
  }

  @Override
  public final ByteString2 substring(int beginIndex, int endIndex) {
    // A zero length returns the shared `EMPTY` instance instead of allocating a view.
    final int length = checkOffsets(beginIndex, endIndex, size());

    if (length == 0) {
      return ByteString2.EMPTY;
    }

    // The view starts at `offset() + beginIndex`; with offset 0, beginIndex 2 starts at array
    // index 2.
    return new BoundByteString(bytes, offset() + beginIndex, length);
  }

  @Override
  public int size() {
    return bytes.length;
  }

  /** The offset in the underlying byte array of the first byte of this string. */
  public int offset() {
    // Always 0 here because the string spans the whole array; the method is not final, so
    // subclasses may return another start.
    return 0;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ByteString2)) {
      return false;
    }
    if (size() != ((ByteString2) o).size()) {
      return false;
    }
    // Two empty strings are equal regardless of their type.
    if (size() == 0) {
      return true;
    }
    if (o instanceof ArrayByteString) {
      ArrayByteString other = (ArrayByteString) o;
      // A zero hash is treated as not known, so the mismatch shortcut applies only when both
      // hashes are nonzero.
      int thisHash = hash;
      int thatHash = other.hash;
      if (thisHash != 0 && thatHash != 0) {
        if (thisHash != thatHash) {
          return false;
        }
      }
      int length = size();
      if (length > other.size()) {
        throw new IllegalArgumentException("Length too large: " + length + size());
      }
      if (length + 0 > other.size()) {
        throw new IllegalArgumentException(
            "Ran off end of other: " + 0 + ", " + length + ", " + other.size());
      }
      byte[] thisBytes = this.bytes;
      byte[] otherBytes = other.bytes;
      int thisLimit = offset() + length;
      // Bytes are compared pairwise from each string's own offset, stopping at the first
      // difference.
      for (int i = offset(), j = other.offset() + 0; i < thisLimit; i++, j++) {
        if (thisBytes[i] != otherBytes[j]) {
          return false;
        }
      }
      return true;

    } else {
      // Any other `ByteString2` kind decides equality itself, with its own `equals` applied to
      // this string.
      return o.equals(this);
    }
  }
}
