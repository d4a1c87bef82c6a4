/*
 * Key built from a single int, which serves both as its size and as a four-byte little-endian
 * value.
 */
package com.belrorix.camerakit.internal;

import java.io.Serializable;

import app.lens.ByteArrayKey;

public final class IntHash extends ByteArrayKey implements Serializable {
  public final int value;

    public IntHash(int i) {
        this.value = i;
    }

    @Override
    public boolean sameBytes(ByteArrayKey byteArrayKey) {
        // Compares this value with the other key's size(). Between two IntHash keys that means
        // comparing their ints.
        return this.value == byteArrayKey.size();
    }

    // Little-endian byte order.
    @Override
    public byte[] rawBytes() {
        int i = this.value;
        // For example, 0x01020304 gives the bytes 04, 03, 02, 01.
        return new byte[]{(byte) i, (byte) (i >> 8), (byte) (i >> 16),
                (byte) (i >> 24)};
    }

    @Override
    public int size() {
        return this.value;
    }

    @Override
    public int bitLength() {
        // The reported bit length is always 32, whatever the value.
        return Integer.SIZE;
    }
}
