/*
 * Implements 32-bit MurmurHash3 with a fixed seed of 0 over byte ranges and character sequences.
 * Input is read in little-endian 4-byte blocks; mixK1 scrambles each block and mixH1 folds it into
 * the state. Leftover bytes form a final block, and fmix mixes in the total byte length and
 * spreads the bits before wrapping the result in an IntHash. For UTF-8, hashString folds the
 * encoded bytes of each character into blocks as it goes, without building a byte array. It falls
 * back to getBytes for other charsets or an unpaired surrogate.
 */
package com.belrorix.camerakit.internal;

import java.io.Serializable;
import java.nio.charset.Charset;

import app.lens.AbstractByteHasher;
import app.lens.ByteArrayKey;
import app.lens.ByteSink2;
import app.lens.Charsets;
import app.lens.HashConstants;
import app.lens.HashingSink;
import app.lens.Preconditions3;
import app.lens.ResultProvider;

public final class Murmur3_32HashFunction extends AbstractByteHasher implements Serializable {
  public static final ResultProvider MURMUR3_32 = new Murmur3_32HashFunction(0);

  static {
    // Reads the field only to initialise its class.
    int seedValue = HashConstants.SEED;
  }

  // The seed is always 0, whatever value is passed.
  public Murmur3_32HashFunction(int seed) {
  }

  @Override
  public ByteSink2 provide() {
    return new HashingSink(0);
  }

  @Override
  public ByteArrayKey hashRange(byte[] input, int offset, int length) {
    Preconditions3.checkPositionIndexes(offset, offset + length, input.length);

    int h1 = 0;
    int i2 = 0;
    // Full blocks come first. With length 10, this loop handles bytes 0-3 and 4-7 and leaves i2 at
    // 8.
    for (; i2 + 4 <= length; i2 += 4) {
      int halfWord = readIntLE(input, offset + i2);
      int k1 = mixK1(halfWord);
      h1 = mixH1(h1, k1);
    }

    int k1 = 0;
    // The tail of 0 to 3 bytes is packed little-endian; in the length-10 example, bytes 8 and 9
    // land at shifts 0 and 8.
    for (int shift = 0; i2 < length; i2++, shift += 8) {
      k1 ^= (input[offset + i2] & 0xFF) << shift;
    }
    // The tail is scrambled by mixK1 but XORed in without mixH1. An empty tail adds mixK1(0),
    // which is 0.
    h1 ^= mixK1(k1);

    return fmix(h1, length);
  }

  public static int mixK1(int k1) {
    k1 *= C1;
    k1 = Integer.rotateLeft(k1, 15);
    k1 *= C2;
    return k1;
  }

  public static int mixH1(int h1, int k1) {
    h1 ^= k1;
    h1 = Integer.rotateLeft(h1, 13);
    h1 = h1 * 5 + 0xe6546b64;
    return h1;
  }

  /**
   * XORing in the byte length makes inputs that differ only by trailing zero bytes hash
   * differently. The alternating shifts and multiplies then spread each bit across the whole word.
   */
  public static ByteArrayKey fmix(int h1, int length) {
    h1 ^= length;
    h1 ^= h1 >>> 16;
    h1 *= 0x85ebca6b;
    h1 ^= h1 >>> 13;
    h1 *= 0xc2b2ae35;
    // Reads the field only to initialise its class.
    char[] digits = ByteArrayKey.DIGITS;
    h1 ^= h1 >>> 16;
    return new IntHash(h1);
  }

  public ByteArrayKey hashString(CharSequence input, Charset charset) {
    // For any other charset, the whole string is encoded first and the resulting bytes are hashed.
    if (!Charsets.UTF_8.equals(charset)) {
      return hash(input.toString().getBytes(charset));
    }
    int h1 = 0;
    int step = 0;
    int length = 0;
    int utf16Length = input.length();

    int i = 0;
    // Fast path: four ASCII chars are exactly four UTF-8 bytes, so they form one block directly.
    // The first group of four that contains a non-ASCII char ends this loop.
    while (i + 4 <= utf16Length) {
      char c0 = input.charAt(i);
      char c1 = input.charAt(i + 1);
      char c2 = input.charAt(i + 2);
      char c3 = input.charAt(i + 3);
      if (c0 < 0x80 && c1 < 0x80 && c2 < 0x80 && c3 < 0x80) {
        int k1 = c0 | (c1 << 8) | (c2 << 16) | (c3 << 24);
        h1 = mixH1(h1, mixK1(k1));
        length += 4;
        i += 4;
      } else {
        break;
      }
    }

    // Holds encoded bytes not yet mixed, low byte first; step counts the bits held.
    long buffer = 0;

    for (; i < utf16Length; i++) {
      char c = input.charAt(i);
      if (c < 0x80) {
        buffer |= (long) c << step;
        step += 8;
        length += 1;
      } else if (c < 0x800) {
        buffer |= charToTwoUtf8Bytes(c) << step;
        step += 16;
        length += 2;
      } else if (c < Character.MIN_SURROGATE || c > Character.MAX_SURROGATE) {
        buffer |= charToThreeUtf8Bytes(c) << step;
        step += 24;
        length += 3;
      } else {
        int codePoint = Character.codePointAt(input, i);
        // For an unpaired surrogate, codePointAt returns the char itself, so the JDK encodes the
        // string and the bytes are hashed.
        if (codePoint == c) { // not a valid code point; let the JDK handle invalid Unicode.
          return hash(input.toString().getBytes(charset));
        }
        i++;
        buffer |= codePointToFourUtf8Bytes(codePoint) << step;
        length += 4;
      }
      // Once 32 bits are pending, the low word is mixed as a block and the rest is shifted down.
      // For example, step 24 plus a 2-byte char gives 40, so bytes 0-3 are mixed and 8 bits are
      // kept.
      if (step >= 32) {
        h1 = mixH1(h1, mixK1((int) buffer));
        buffer >>>= 32;
        step -= 32;
      }
    }

    int k1 = mixK1((int) buffer);
    h1 ^= k1;

    return fmix(h1, length);
  }

  /** Encode a single 2-byte char (U+0080 to U+07FF) as UTF-8. */
  public static long charToTwoUtf8Bytes(char c) {
    // For example, U+00E9 encodes as 0xC3 0xA9 and is returned as 0xA9C3, so the lead byte is
    // lowest, ready for little-endian packing.
    return (((c >>> 6) | 0b1100_0000) & 0xFFL) | (((c & 0b0011_1111) | 0b1000_0000) << 8);
  }

  /** Encode a single 3-byte char (U+0800 to U+FFFF) as UTF-8. */
  public static long charToThreeUtf8Bytes(char c) {
    return (((c >>> 12) | 0b1110_0000) & 0xFFL)
        | ((((c >>> 6) & 0b0011_1111) | 0b1000_0000) << 8)
        | (((c & 0b0011_1111) | 0b1000_0000) << 16);
  }

  /**
   * Encode a single 4-byte code point (U+10000 to U+10FFFF) as UTF-8.
   */
  public static long codePointToFourUtf8Bytes(int codePoint) {
    return (((codePoint >>> 18) | 0b1111_0000L) & 0xFFL)
        | ((((codePoint >>> 12) & 0b0011_1111) | 0b1000_0000L) << 8)
        | ((((codePoint >>> 6) & 0b0011_1111) | 0b1000_0000L) << 16)
        | (((codePoint & 0b0011_1111) | 0b1000_0000L) << 24);
  }

  public static int readIntLE(byte[] input, int i) {
    // The top byte needs no 0xFF mask, because shifting it left by 24 pushes its sign-extension
    // bits out.
    return (input[i] & 0xFF) | ((input[i + 1] & 0xFF) << 8) | ((input[i + 2] & 0xFF) << 16) | (input[i + 3] << 24);
  }

  @Override
  public boolean equals(Object object) {
    // Every instance is equal, matching the constant seed used in hashCode and toString.
    if (object instanceof Murmur3_32HashFunction) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Murmur3_32HashFunction.class.hashCode() ^ 0;
  }

  @Override
  public String toString() {
    return "Hashing.murmur3_32(" + 0 + ")";
  }

  private static final int C1 = 0xcc9e2d51;
  private static final int C2 = 0x1b873593;
}
