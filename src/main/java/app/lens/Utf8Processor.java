package app.lens;

import com.belrorix.camerakit.internal.MalformedDataException;
import com.belrorix.camerakit.internal.UnpairedSurrogateException;

public final class Utf8Processor extends AbstractCodec {
    // Checks bytes[index, limit) as UTF-8, continuing a sequence left open in state.
    // Returns 0 when complete, -1 when malformed, otherwise the new partial state.
    @Override
    public int encode(int state, byte[] bytes, int index, int limit) {
        if (state != 0) {
            if (index >= limit) {
                return state;
            }
            byte lead = (byte) state;
            int next;
            if (lead < -32) {
                if (lead < -62) {
                    return -1;
                }
                next = index + 1;
                if (bytes[index] > -65) {
                    return -1;
                }
            } else if (lead < -16) {
                byte second = (byte) ~(state >> 8);
                if (second == 0) {
                    int afterSecond = index + 1;
                    second = bytes[index];
                    if (afterSecond >= limit) {
                        return Utf8PartialState.incompleteTwoBytes(lead, second);
                    }
                    index = afterSecond;
                }
                if (second > -65 || lead == -32 && second < -96 || lead == -19 && second >= -96) {
                    return -1;
                }
                next = index + 1;
                if (bytes[index] > -65) {
                    return -1;
                }
            } else {
                int second = (byte) ~(state >> 8);
                byte third;
                if (second == 0) {
                    int afterSecond = index + 1;
                    second = bytes[index];
                    if (afterSecond >= limit) {
                        return Utf8PartialState.incompleteTwoBytes(lead, second);
                    }
                    index = afterSecond;
                    third = 0;
                } else {
                    third = (byte) (state >> 16);
                }
                if (third == 0) {
                    int afterThird = index + 1;
                    third = bytes[index];
                    if (afterThird >= limit) {
                        return Utf8PartialState.incompleteThreeBytes(lead, second, third);
                    }
                    index = afterThird;
                }
                if (second > -65) {
                    return -1;
                }
                second += 112;
                if ((lead << 28) + second >> 30 != 0 || third > -65) {
                    return -1;
                }
                next = index + 1;
                if (bytes[index] > -65) {
                    return -1;
                }
            }
            index = next;
        }
        for (; index < limit && bytes[index] >= 0; index++) {}
        if (index < limit) {
            while (index < limit) {
                int next = index + 1;
                byte lead = bytes[index];
                if (lead < 0) {
                    if (lead < -32) {
                        if (next >= limit) {
                            return lead;
                        }
                        if (lead >= -62) {
                            index = next + 1;
                            if (bytes[next] <= -65) {
                                continue;
                            }
                        }
                        return -1;
                    }
                    if (lead >= -16) {
                        if (next < limit - 2) {
                            int afterSecond = next + 1;
                            int second = bytes[next];
                            if (second <= -65) {
                                second += 112;
                                if ((lead << 28) + second >> 30 == 0) {
                                    int afterThird = afterSecond + 1;
                                    if (bytes[afterSecond] <= -65) {
                                        index = afterThird + 1;
                                        if (bytes[afterThird] > -65) {
                                            return -1;
                                        }
                                        continue;
                                    }
                                    return -1;
                                }
                            }
                            return -1;
                        }
                        return Utf8PartialState.partialState(bytes, next, limit);
                    }
                    if (next >= limit - 1) {
                        return Utf8PartialState.partialState(bytes, next, limit);
                    }
                    int afterSecond = next + 1;
                    byte second = bytes[next];
                    if (second > -65 || lead == -32 && second < -96 || lead == -19 && second >= -96) {
                        return -1;
                    }
                    next = afterSecond + 1;
                    if (bytes[afterSecond] > -65) {
                        return -1;
                    }
                }
                index = next;
            }
            return 0;
        }
        return 0;
    }

    @Override
    public String decodeString(final byte[] bytes, final int offset, final int size) throws MalformedDataException {
        if ((offset | size | bytes.length - offset - size) < 0) {
            throw new ArrayIndexOutOfBoundsException(String.format("buffer length=%d, index=%d, size=%d", bytes.length, offset, size));
        }
        int index = offset;
        int limit = offset + size;
        char[] chars = new char[size];
        int count = 0;

        while (index < limit) {
            byte b = bytes[index];
            if (!Utf8Bytes.isOneByte(b)) {
                break;
            }
            index++;
            chars[count] = (char) b;
            count++;
        }

        while (index < limit) {
            int next = index + 1;
            byte lead = bytes[index];
            if (Utf8Bytes.isOneByte(lead)) {
                int position = count + 1;
                chars[count] = (char) lead;
                while (next < limit) {
                    byte b = bytes[next];
                    if (!Utf8Bytes.isOneByte(b)) {
                        break;
                    }
                    next++;
                    chars[position] = (char) b;
                    position++;
                }
                index = next;
                count = position;
                continue;
            }
            if (Utf8Bytes.isTwoBytes(lead)) {
                if (next >= limit) {
                    throw MalformedDataException.invalidUtf8();
                }
                Utf8Bytes.decode2Bytes(lead, bytes[next], chars, count);
                index = next + 1;
                count++;
                continue;
            }
            if (Utf8Bytes.isThreeBytes(lead)) {
                if (next >= limit - 1) {
                    throw MalformedDataException.invalidUtf8();
                }
                int third = next + 1;
                Utf8Bytes.decode3Bytes(lead, bytes[next], bytes[third], chars, count);
                index = third + 1;
                count++;
                continue;
            }
            if (next >= limit - 2) {
                throw MalformedDataException.invalidUtf8();
            }
            int third = next + 1;
            byte second = bytes[next];
            int fourth = third + 1;
            Utf8Bytes.decode4Bytes(lead, second, bytes[third], bytes[fourth], chars, count);
            index = fourth + 1;
            // a four-byte sequence fills a surrogate pair
            count = count + 1 + 1;
        }
        return new String(chars, 0, count);
    }

    @Override
    public int encodeChars(final CharSequence charSequence, final byte[] bytes, final int off, final int len) {

        int j = charSequence.length();
        int k = off + len;

        int l;
        for (l = 0; l < j; l++) {
            int position = l + off;
            if (position >= k) {
                break;
            }
            final char c = charSequence.charAt(l);
            if (c >= '\u0080') {
                break;
            }
            bytes[position] = (byte) c;
        }

        if (l == j) {
            return off + j;
        }

        int i = off + l;
        for (; l < j; l++) {
            final char c = charSequence.charAt(l);
            if (c < '\u0080' && i < k) {
                bytes[i++] = (byte) c;
            } else {
                if (c < '\u0800' && i <= k - 2) {
                    bytes[i++] = (byte) (c >>> 6 | 0x3c0);
                    bytes[i++] = (byte) (c & 0x3f | 0x80);
                    continue;
                }
                if (c >= '\ud800' && '\udfff' >= c || i > k - 3) {
                    if (i <= k - 4) {
                        int low = l + 1;
                        if (low != charSequence.length()) {
                            final char cc = charSequence.charAt(low);
                            if (Character.isSurrogatePair(c, cc)) {
                                final int codePoint = Character.toCodePoint(c, cc);
                                bytes[i++] = (byte) (codePoint >>> 18 | 0xf0);
                                bytes[i++] = (byte) (codePoint >>> 12 & 0x3f | 0x80);
                                bytes[i++] = (byte) (codePoint >>> 6 & 0x3f | 0x80);
                                bytes[i++] = (byte) (codePoint & 0x3f | 0x80);
                                l = low;
                                continue;
                            }
                            l = low;
                        }
                        throw new UnpairedSurrogateException(--l, j);
                    }
                    if ('\ud800' <= c && c <= '\udfff') {
                        int low = l + 1;
                        if (low == charSequence.length() || !Character.isSurrogatePair(c, charSequence.charAt(low))) {
                            throw new UnpairedSurrogateException(l, j);
                        }
                    }
                    throw new ArrayIndexOutOfBoundsException(new StringBuilder(37).append("Failed writing ")
                            .append(c).append(" at index ").append(i).toString());
                }
                bytes[i++] = (byte) (c >>> 12 | 0x1e0);
                bytes[i++] = (byte) (c >>> 6 & 0x3f | 0x80);
                bytes[i++] = (byte) (c & 0x3f | 0x80);
            }
        }

        return i;
    }

}
