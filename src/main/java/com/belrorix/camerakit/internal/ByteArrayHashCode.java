/*
 * Wraps a byte array as a key that reports its size in bits, reads its first four bytes as a
 * little-endian int and compares contents with another key byte by byte.
 */
package com.belrorix.camerakit.internal;

import java.io.Serializable;

import app.lens.ByteArrayKey;
import app.lens.Preconditions3;

public final class ByteArrayHashCode extends ByteArrayKey implements Serializable {
  public final byte[] bytes;

  public ByteArrayHashCode(byte[] bytes) {
    // The array is stored as given, so getBytes() hands out the live field, while rawBytes()
    // returns a clone the caller may change freely.
    this.bytes = Preconditions3.checkNotNull(bytes);
  }

  @Override
  public int bitLength() {
    return bytes.length * 8;
  }

  @Override
  public byte[] getBytes() {
    return bytes;
  }

  @Override
  public int size() {
    byte[] bytes = this.bytes;
    // Fewer than four bytes fails the argument check. For {0x01, 0x02, 0x03, 0x04} the result is
    // 0x04030201, with byte 0 lowest; the & 0xFF masks stop negative bytes from sign-extending.
    Preconditions3.checkArgument(
        bytes.length >= 4,
        "HashCode#asInt() requires >= 4 bytes (it only has %s bytes).",
        bytes.length);
    return (bytes[0] & 0xFF)
        | ((bytes[1] & 0xFF) << 8)
        | ((bytes[2] & 0xFF) << 16)
        | ((bytes[3] & 0xFF) << 24);
  }

  @Override
  public boolean sameBytes(ByteArrayKey that) {
    if (bytes.length != that.getBytes().length) {
      return false;
    }
    // Every position is checked, with no early exit once a mismatch is found.
    boolean same = true;
    for (int i = 0; i < bytes.length; i++) {
      same &= (bytes[i] == that.getBytes()[i]);
    }
    return same;
  }

  @Override
  public byte[] rawBytes() {
    return bytes.clone();
  }
}
