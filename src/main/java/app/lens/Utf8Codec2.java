/*
 * Validates, encodes and decodes UTF-8 over byte arrays. encodeInt checks that a byte range is
 * well-formed and can resume from a state packed into an int by an earlier call; a sequence cut
 * off at the range end comes back as a new state for the next call, built by checkPartial.
 * encodeChars writes a CharSequence as UTF-8 and returns the position after the last byte.
 * decodeString turns a byte range back into a String, throwing when a sequence runs past the
 * range.
 */
package app.lens;

import com.belrorix.camerakit.internal.hz;
import com.belrorix.camerakit.internal.l_2;
import com.belrorix.camerakit.internal.xw;

public final class Utf8Codec2 extends AbstractCodec {
    /**
     * Continues validating UTF-8 from a partial state left by an earlier call.
     * Returns 0 when complete, -1 when malformed, or a new partial state.
     */
    @Override
    public int encodeInt(int state, byte[] bytes, int index, int limit) {
        // ORing the three values gives a negative result exactly when any of them is negative, so
        // one test rejects a negative index, a negative limit, or a limit past the array end.
        if ((index | limit | bytes.length - limit) < 0) {
            throw new ArrayIndexOutOfBoundsException(String.format("Array length=%d, index=%d, limit=%d",
                    Integer.valueOf(bytes.length), Integer.valueOf(index), Integer.valueOf(limit)));
        }
        long offset = index;
        long end = limit;
        // A non-zero state means the earlier call stopped inside a multi-byte sequence; this block
        // finishes that sequence first, and an empty range hands the state back unchanged.
        if (state != 0) {
            if (offset >= end) {
                return state;
            }
            // The low byte of the state is the pending lead. As signed bytes, below -32 (0xE0) is
            // a two-byte lead, below -16 (0xF0) a three-byte lead, and the rest four-byte leads.
            byte first = (byte) state;
            long next;
            if (first < -32) {
                // pending two-byte sequence
                if (first < -62) {
                    return -1;
                }
                next = offset + 1L;
                // Continuation bytes run from -128 to -65 (0x80 to 0xBF), so any byte above -65
                // makes the sequence malformed.
                if (l_2.a(bytes, offset) > -65) {
                    return -1;
                }
            } else if (first < -16) {
                // pending three-byte sequence
                byte second = (byte) ~(state >> 8);
                // A state holding only a sign-extended lead has all ones in bits 8 to 15, so the
                // complement is 0 and the second byte must come from the array; if that is the
                // last byte, both go back as a new state.
                if (second == 0) {
                    long after = offset + 1L;
                    second = l_2.a(bytes, offset);
                    if (after >= end) {
                        return Utf8.incompleteTwoBytes(first, second);
                    }
                    offset = after;
                }
                // After 0xE0 the second byte must be at least -96 (0xA0) to avoid an overlong
                // form, and after 0xED it must stay below -96 so surrogate code points are
                // refused.
                if (second > -65 || first == -32 && second < -96 || first == -19 && second >= -96) {
                    return -1;
                }
                next = offset + 1L;
                if (l_2.a(bytes, offset) > -65) {
                    return -1;
                }
            } else {
                // pending four-byte sequence
                int second = (byte) ~(state >> 8);
                byte third;
                // Same packing as the three-byte case: a zero complemented byte means only the
                // lead is known, and the third byte sits in bits 16 to 23 when present.
                if (second == 0) {
                    long after = offset + 1L;
                    second = l_2.a(bytes, offset);
                    if (after >= end) {
                        return Utf8.incompleteTwoBytes(first, second);
                    }
                    offset = after;
                    third = 0;
                } else {
                    third = (byte) (state >> 16);
                }
                if (third == 0) {
                    long after = offset + 1L;
                    third = l_2.a(bytes, offset);
                    if (after >= end) {
                        return Utf8.incompleteThreeBytes(first, second, third);
                    }
                    offset = after;
                }
                if (second > -65) {
                    return -1;
                }
                // Adding 112 and putting the lead's low nibble on top lets one shift test the
                // range. Lead -16 with second -112 gives 0 and passes; with second -128 it gives
                // -16 and fails as overlong. Lead -12 with second -113 gives 0x3FFFFFFF and
                // passes; with -112 it gives 0x40000000, shifts to 1 and fails.
                second += 112;
                if ((first << 28) + second >> 30 != 0 || third > -65) {
                    return -1;
                }
                next = offset + 1L;
                if (l_2.a(bytes, offset) > -65) {
                    return -1;
                }
            }
            offset = next;
        }
        int remaining = (int) (end - offset);
        int asciiCount;
        // Below 16 bytes the ASCII pre-scan is skipped; otherwise it counts non-negative bytes up
        // to the first negative one.
        if (remaining >= 16) {
            long scan = offset;
            asciiCount = 0;
            while (true) {
                if (asciiCount >= remaining) {
                    asciiCount = remaining;
                    break;
                }
                long after = scan + 1L;
                if (l_2.a(bytes, scan) < 0) {
                    break;
                }
                asciiCount++;
                scan = after;
            }
        } else {
            asciiCount = 0;
        }
        int left = remaining - asciiCount;
        long position = offset + asciiCount;
        int result;
        while (true) {
            byte lead = 0;
            // Skips non-negative bytes. On a negative byte it stops with position already past it
            // while left still counts it, which the decrement after the zero test settles.
            while (left > 0) {
                long after = position + 1L;
                lead = l_2.a(bytes, position);
                if (lead < 0) {
                    position = after;
                    break;
                }
                left--;
                position = after;
            }
            // Running out here means the range ended between sequences, which is the complete
            // result 0.
            if (left == 0) {
                result = 0;
                return result;
            }
            left--;
            long next;
            // Leads from -32 to -17 start three-byte sequences and -16 upward start four-byte
            // ones; lower leads take the two-byte branch.
            if (lead >= -32) {
                if (lead < -16) {
                    if (left >= 2) {
                        left -= 2;
                        long after = position + 1L;
                        byte second = l_2.a(bytes, position);
                        // Same second-byte rules as the resumed three-byte case, after which the
                        // third byte must be a continuation byte.
                        if (second <= -65 && (lead != -32 || second >= -96) && (lead != -19 || second < -96)) {
                            position = after + 1L;
                            if (l_2.a(bytes, after) > -65) {
                                break;
                            }
                            continue;
                        }
                        break;
                    }
                    // With too few bytes left for the whole sequence, checkPartial packs the tail
                    // into a state for the next call.
                    return checkPartial(bytes, lead, position, left);
                }
                if (left < 3) {
                    return checkPartial(bytes, lead, position, left);
                }
                left -= 3;
                long after = position + 1L;
                int second = l_2.a(bytes, position);
                if (second > -65) {
                    break;
                }
                second += 112;
                // The same nibble-and-112 range test as the resumed four-byte case.
                if ((lead << 28) + second >> 30 != 0) {
                    break;
                }
                long afterThird = after + 1L;
                if (l_2.a(bytes, after) > -65) {
                    break;
                }
                next = afterThird + 1L;
                if (l_2.a(bytes, afterThird) > -65) {
                    break;
                }
            } else {
                // A two-byte lead as the final byte is returned, sign-extended, as the state
                // itself, which the next call reads back as its lead.
                if (left == 0) {
                    return lead;
                }
                left--;
                if (lead < -62) {
                    break;
                }
                next = position + 1L;
                if (l_2.a(bytes, position) > -65) {
                    break;
                }
            }
            position = next;
        }
        // Every break from the loop above lands here and marks the input malformed.
        result = -1;
        return result;
    }

    @Override
    public int encodeChars(CharSequence sequence, byte[] bytes, int offset, int length) {
        // position runs over the destination from offset, and limit is one past the last byte the
        // caller allows.
        long position = offset;
        long limit = length + position;
        int charCount = sequence.length();
        // Rejects up front when there are more chars than allowed bytes, since each char needs at
        // least one, or when offset plus length passes the array end.
        if (charCount > length || bytes.length - length < offset) {
            charCount--;
            char last = sequence.charAt(charCount);
            StringBuilder stringBuilder = new StringBuilder(37);
            stringBuilder.append("Failed writing ");
            stringBuilder.append(last);
            stringBuilder.append(" at index ");
            stringBuilder.append(offset + length);
            throw new ArrayIndexOutOfBoundsException(stringBuilder.toString());
        }
        int index = 0;
        // Copies chars below 128 one byte each until the first wider char; if every char was
        // ASCII, the end position is returned at once.
        while (index < charCount) {
            char charAt = sequence.charAt(index);
            if (charAt >= 128) {
                break;
            }
            l_2.k(bytes, position, (byte) charAt);
            index++;
            position = 1L + position;
        }
        if (index == charCount) {
            return (int) position;
        }
        for (; index < charCount; index++) {
            char charAt = sequence.charAt(index);
            // Each char takes the shortest form that fits before limit: one byte below 128, two
            // below 2048, and three otherwise.
            if (charAt < 128 && position < limit) {
                l_2.k(bytes, position, (byte) charAt);
                position += 1L;
            } else if (charAt < 2048 && position <= limit - 2L) {
                long second = position + 1L;
                // The byte cast keeps the low 8 bits, so 960 (0x3C0) leaves the 0xC0 lead marker;
                // for 233 this writes 0xC3 then 0xA9.
                l_2.k(bytes, position, (byte) ((charAt >>> 6) | 960));
                l_2.k(bytes, second, (byte) ((charAt & 63) | 128));
                position = second + 1L;
            } else {
                // Reached for surrogates and for any char whose three bytes would pass limit. Only
                // a high-low pair with four bytes of room is written, and setting index to
                // nextIndex consumes its low char.
                if (charAt >= 55296 && 57343 >= charAt || position > limit - 3L) {
                    if (position <= limit - 4L) {
                        int nextIndex = index + 1;
                        if (nextIndex != charCount) {
                            char low = sequence.charAt(nextIndex);
                            if (Character.isSurrogatePair(charAt, low)) {
                                int codePoint = Character.toCodePoint(charAt, low);
                                long second = position + 1L;
                                l_2.k(bytes, position, (byte) ((codePoint >>> 18) | 240));
                                long third = second + 1L;
                                l_2.k(bytes, second, (byte) (((codePoint >>> 12) & 63) | 128));
                                long fourth = third + 1L;
                                l_2.k(bytes, third, (byte) (((codePoint >>> 6) & 63) | 128));
                                position = fourth + 1L;
                                l_2.k(bytes, fourth, (byte) ((codePoint & 63) | 128));
                                index = nextIndex;
                                continue;
                            }
                            index = nextIndex;
                        }
                        index--;
                        throw new hz(index, charCount);
                    }
                    // Without room for four bytes, an unpaired surrogate throws hz, while any
                    // other char falls through to the bounds error.
                    if (55296 <= charAt && charAt <= 57343) {
                        int nextIndex = index + 1;
                        if (nextIndex == charCount || !Character.isSurrogatePair(charAt, sequence.charAt(nextIndex))) {
                            throw new hz(index, charCount);
                        }
                    }
                    StringBuilder stringBuilder = new StringBuilder(46);
                    stringBuilder.append("Failed writing ");
                    stringBuilder.append(charAt);
                    stringBuilder.append(" at index ");
                    stringBuilder.append(position);
                    throw new ArrayIndexOutOfBoundsException(stringBuilder.toString());
                }
                long second = position + 1L;
                // 480 is 0x1E0, so the byte cast leaves the 0xE0 lead marker; for 8364 this writes
                // 0xE2, 0x82, 0xAC.
                l_2.k(bytes, position, (byte) ((charAt >>> 12) | 480));
                long third = second + 1L;
                l_2.k(bytes, second, (byte) (((charAt >>> 6) & 63) | 128));
                l_2.k(bytes, third, (byte) ((charAt & 63) | 128));
                position = third + 1L;
            }
        }
        return (int) position;
    }

    @Override
    public String decodeString(byte[] bytes, int index, int size) throws xw {
        // The OR test rejects a negative index, a negative size or a range past the array end in
        // one check.
        if ((index | size | bytes.length - index - size) < 0) {
            throw new ArrayIndexOutOfBoundsException(String.format("buffer length=%d, index=%d, size=%d",
                    Integer.valueOf(bytes.length), Integer.valueOf(index), Integer.valueOf(size)));
        }
        int limit = index + size;
        // Each input byte yields at most one char, and a four-byte sequence yields two, so size
        // chars always suffice and count tracks the used length.
        char[] chars = new char[size];
        int count = 0;
        while (index < limit) {
            byte b = l_2.a(bytes, index);
            if (!Utf8Codec.isOneByte(b)) {
                break;
            }
            index++;
            chars[count] = (char) b;
            count++;
        }
        // Runs of single-byte values are copied in an inner loop; each multi-byte kind first
        // checks that its trailing bytes lie before limit, or throws what xw.c() returns.
        while (index < limit) {
            int next = index + 1;
            byte b = l_2.a(bytes, index);
            if (Utf8Codec.isOneByte(b)) {
                int position = count + 1;
                chars[count] = (char) b;
                while (next < limit) {
                    byte following = l_2.a(bytes, next);
                    if (!Utf8Codec.isOneByte(following)) {
                        break;
                    }
                    next++;
                    chars[position] = (char) following;
                    position++;
                }
                index = next;
                count = position;
                continue;
            }
            if (Utf8Codec.isTwoByteLead(b)) {
                if (next >= limit) {
                    throw xw.c();
                }
                Utf8Codec.decode2Bytes(b, l_2.a(bytes, next), chars, count);
                index = next + 1;
                count++;
                continue;
            }
            if (Utf8Codec.isThreeByteLead(b)) {
                // next >= limit - 1 means fewer than two bytes follow the lead.
                if (next >= limit - 1) {
                    throw xw.c();
                }
                int third = next + 1;
                Utf8Codec.decode3Bytes(b, l_2.a(bytes, next), l_2.a(bytes, third), chars, count);
                index = third + 1;
                count++;
                continue;
            }
            // Any remaining lead is read as four bytes and needs three more before limit.
            if (next >= limit - 2) {
                throw xw.c();
            }
            int third = next + 1;
            byte second = l_2.a(bytes, next);
            int fourth = third + 1;
            Utf8Codec.decode4Bytes(b, second, l_2.a(bytes, third), l_2.a(bytes, fourth), chars, count);
            index = fourth + 1;
            // a four-byte sequence yields a surrogate pair
            count = count + 1 + 1;
        }
        return new String(chars, 0, count);
    }

    /**
     * Builds the resume state for a sequence cut off at the range end, from the lead passed as
     * state and the zero, one or two bytes after it. Three would have completed a sequence, so
     * that case raises AssertionError.
     */
    public static int checkPartial(byte[] bytes, int state, long offset, int remaining) {
        if (remaining != 0) {
            if (remaining == 1) {
                return Utf8.incompleteTwoBytes(state, l_2.a(bytes, offset));
            }
            if (remaining == 2) {
                return Utf8.incompleteThreeBytes(state, l_2.a(bytes, offset), l_2.a(bytes, offset + 1L));
            }
            throw new AssertionError();
        } else {
            AbstractCodec codec = Utf8.processor;
            // With no bytes after the lead, leads up to -12 (0xF4) are returned as the state, and
            // higher ones are malformed because no valid sequence starts with them.
            if (state <= -12) {
                return state;
            } else {
                return -1;
            }
        }
    }
}
