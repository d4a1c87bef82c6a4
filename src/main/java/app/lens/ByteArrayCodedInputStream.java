package app.lens;

import com.belrorix.camerakit.internal.hv;
import com.belrorix.camerakit.internal.jv;
import java.util.Arrays;
import app.lens.ia2;
import app.lens.wk3;

public final class ByteArrayCodedInputStream extends wk3 {
    public final byte[] buffer;
    public int bufferSizeAfterLimit;
    public int currentLimit = Integer.MAX_VALUE;
    public int lastTag;
    public int limit;
    public int position;
    public int startPosition;

    @Override
    public long z() throws com.belrorix.camerakit.internal.xw {
        return readRawVarint64();
    }

    @Override
    public long q() throws com.belrorix.camerakit.internal.xw {
        return readRawVarint64();
    }

    @Override
    public int t() throws com.belrorix.camerakit.internal.xw {
        return wk3.d(readRawVarint32());
    }

    @Override
    public long u() throws com.belrorix.camerakit.internal.xw {
        return wk3.b(readRawVarint64());
    }

    @Override
    public int a() {
        return this.position - this.startPosition;
    }

    @Override
    public int y() throws com.belrorix.camerakit.internal.xw {
        return readRawVarint32();
    }

    @Override
    public int m() throws com.belrorix.camerakit.internal.xw {
        return readRawLittleEndian32();
    }

    @Override
    public long n() throws com.belrorix.camerakit.internal.xw {
        return readRawLittleEndian64();
    }

    @Override
    public int r() throws com.belrorix.camerakit.internal.xw {
        return readRawLittleEndian32();
    }

    @Override
    public long s() throws com.belrorix.camerakit.internal.xw {
        return readRawLittleEndian64();
    }

    public ByteArrayCodedInputStream(byte[] buffer, int offset, int length, boolean immutable) {
        super(null);
        this.buffer = buffer;
        this.limit = offset + length;
        this.position = offset;
        this.startPosition = offset;
    }

    @Override
    public void c(int tag) throws com.belrorix.camerakit.internal.xw {
        if (this.lastTag != tag) {
            throw com.belrorix.camerakit.internal.xw.a();
        }
    }

    @Override
    public int l() throws com.belrorix.camerakit.internal.xw {
        return readRawVarint32();
    }

    @Override
    public boolean e() {
        return this.position == this.limit;
    }

    @Override
    public void f(int sizeLimit) {
        this.currentLimit = sizeLimit;
        recomputeBufferSizeAfterLimit();
    }

    @Override
    public boolean g() throws com.belrorix.camerakit.internal.xw {
        return readRawVarint64() != 0L;
    }

    @Override
    public int h(int byteLimit) throws com.belrorix.camerakit.internal.xw {
        if (byteLimit < 0) {
            throw com.belrorix.camerakit.internal.xw.i();
        }
        byteLimit += a();
        int oldLimit = this.currentLimit;
        if (byteLimit > oldLimit) {
            throw com.belrorix.camerakit.internal.xw.k();
        }
        this.currentLimit = byteLimit;
        recomputeBufferSizeAfterLimit();
        return oldLimit;
    }

    public final void recomputeBufferSizeAfterLimit() {
        this.limit += this.bufferSizeAfterLimit;
        int bufferEnd = this.limit - this.startPosition;
        int sizeLimit = this.currentLimit;
        if (bufferEnd > sizeLimit) {
            this.bufferSizeAfterLimit = bufferEnd - sizeLimit;
            this.limit -= this.bufferSizeAfterLimit;
            return;
        }
        this.bufferSizeAfterLimit = 0;
    }

    @Override
    public int x() throws com.belrorix.camerakit.internal.xw {
        if (e()) {
            this.lastTag = 0;
            return 0;
        }
        this.lastTag = readRawVarint32();
        int marker = WireTags.MARKER;
        // A field number of zero is never valid.
        if (this.lastTag >>> 3 != 0) {
            return this.lastTag;
        }
        throw com.belrorix.camerakit.internal.xw.b();
    }

    @Override
    public double j() throws com.belrorix.camerakit.internal.xw {
        return Double.longBitsToDouble(readRawLittleEndian64());
    }

    @Override
    public float o() throws com.belrorix.camerakit.internal.xw {
        return Float.intBitsToFloat(readRawLittleEndian32());
    }

    @Override
    public int p() throws com.belrorix.camerakit.internal.xw {
        return readRawVarint32();
    }

    public byte readRawByte() throws com.belrorix.camerakit.internal.xw {
        int pos = this.position;
        if (pos != this.limit) {
            byte[] bytes = this.buffer;
            this.position = pos + 1;
            return bytes[pos];
        }
        throw com.belrorix.camerakit.internal.xw.k();
    }

    public int readRawLittleEndian32() throws com.belrorix.camerakit.internal.xw {
        int pos = this.position;
        if (this.limit - pos >= 4) {
            byte[] bytes = this.buffer;
            this.position = pos + 4;
            return (((((bytes[pos] & 255) | ((bytes[pos + 1] & 255) << 8)) | ((bytes[pos + 2] & 255) << 16)) | ((bytes[pos + 3] & 255) << 24)) | 0);
        }
        throw com.belrorix.camerakit.internal.xw.k();
    }

    public long readRawLittleEndian64() throws com.belrorix.camerakit.internal.xw {
        int pos = this.position;
        if (this.limit - pos >= 8) {
            byte[] bytes = this.buffer;
            this.position = pos + 8;
            return (bytes[pos] & 255L)
                    | ((bytes[pos + 1] & 255L) << 8)
                    | ((bytes[pos + 2] & 255L) << 16)
                    | ((bytes[pos + 3] & 255L) << 24)
                    | ((bytes[pos + 4] & 255L) << 32)
                    | ((bytes[pos + 5] & 255L) << 40)
                    | ((bytes[pos + 6] & 255L) << 48)
                    | ((bytes[pos + 7] & 255L) << 56);
        }
        throw com.belrorix.camerakit.internal.xw.k();
    }

    // Decodes in place when at least ten bytes remain, else falls back to byte-by-byte reading.
    public int readRawVarint32() throws com.belrorix.camerakit.internal.xw {
        int pos = this.position;
        int end = this.limit;
        if (end != pos) {
            byte[] bytes = this.buffer;
            int next = pos + 1;
            byte first = bytes[pos];
            if (first >= 0) {
                this.position = next;
                return first;
            }
            if (end - next >= 9) {
                int cursor = next + 1;
                int x = first ^ bytes[next] << 7;
                int result;
                if (x < 0) {
                    result = x ^ 0xffffff80;
                } else {
                    int lookahead = cursor + 1;
                    int y = x ^ bytes[cursor] << 14;
                    if (y >= 0) {
                        result = y ^ 0x3f80;
                        cursor = lookahead;
                    } else {
                        cursor = lookahead + 1;
                        int z = y ^ bytes[lookahead] << 21;
                        if (z < 0) {
                            result = z ^ 0xffe03f80;
                        } else {
                            lookahead = cursor + 1;
                            byte fifth = bytes[cursor];
                            result = z ^ fifth << 28 ^ 0xfe03f80;
                            if (fifth < 0) {
                                cursor = lookahead + 1;
                                if (bytes[lookahead] < 0) {
                                    lookahead = cursor + 1;
                                    if (bytes[cursor] < 0) {
                                        cursor = lookahead + 1;
                                        if (bytes[lookahead] < 0) {
                                            lookahead = cursor + 1;
                                            if (bytes[cursor] < 0) {
                                                cursor = lookahead + 1;
                                                if (bytes[lookahead] < 0) {
                                                    return (int) readRawVarint64SlowPath();
                                                }
                                            } else {
                                                cursor = lookahead;
                                            }
                                        }
                                    } else {
                                        cursor = lookahead;
                                    }
                                }
                            } else {
                                cursor = lookahead;
                            }
                        }
                    }
                }
                this.position = cursor;
                return result;
            }
        }
        return (int) readRawVarint64SlowPath();
    }

    public long readRawVarint64() throws com.belrorix.camerakit.internal.xw {
        int pos = this.position;
        int end = this.limit;
        if (end != pos) {
            byte[] bytes = this.buffer;
            int next = pos + 1;
            byte first = bytes[pos];
            if (first >= 0) {
                this.position = next;
                return first;
            }
            if (end - next >= 9) {
                int cursor = next + 1;
                int x = first ^ bytes[next] << 7;
                int partial;
                long result;
                if (x < 0) {
                    partial = x ^ 0xffffff80;
                    result = partial;
                } else {
                    int lookahead = cursor + 1;
                    int y = x ^ bytes[cursor] << 14;
                    if (y >= 0) {
                        cursor = lookahead;
                        result = y ^ 0x3f80;
                    } else {
                        cursor = lookahead + 1;
                        int z = y ^ bytes[lookahead] << 21;
                        if (z >= 0) {
                            int wideCursor = cursor + 1;
                            long wide = z ^ (long) bytes[cursor] << 28;
                            long mask;
                            if (wide < 0L) {
                                cursor = wideCursor + 1;
                                long wider = wide ^ (long) bytes[wideCursor] << 35;
                                long negativeMask;
                                if (wider < 0L) {
                                    negativeMask = -34093383808L;
                                    result = wider ^ negativeMask;
                                } else {
                                    wideCursor = cursor + 1;
                                    wide = wider ^ (long) bytes[cursor] << 42;
                                    if (wide >= 0L) {
                                        mask = 4363953127296L;
                                        result = wide ^ mask;
                                        cursor = wideCursor;
                                    } else {
                                        cursor = wideCursor + 1;
                                        wider = wide ^ (long) bytes[wideCursor] << 49;
                                        if (wider >= 0L) {
                                            int lastCursor = cursor + 1;
                                            result = wider ^ (long) bytes[cursor] << 56 ^ 0xfe03f80fe03f80L;
                                            if (result < 0L) {
                                                cursor = lastCursor + 1;
                                                if (bytes[lastCursor] < 0L) {
                                                    return readRawVarint64SlowPath();
                                                }
                                            } else {
                                                cursor = lastCursor;
                                            }
                                        } else {
                                            negativeMask = -558586000294016L;
                                            result = wider ^ negativeMask;
                                        }
                                    }
                                }
                            } else {
                                mask = 266354560L;
                                result = wide ^ mask;
                                cursor = wideCursor;
                            }
                        } else {
                            partial = z ^ 0xffe03f80;
                            result = partial;
                        }
                    }
                }
                this.position = cursor;
                return result;
            }
        }
        return readRawVarint64SlowPath();
    }

    public long readRawVarint64SlowPath() throws com.belrorix.camerakit.internal.xw {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte readRawByte = readRawByte();
            result |= ((long) (readRawByte & 127)) << shift;
            if ((readRawByte & 128) == 0) {
                return result;
            }
        }
        throw com.belrorix.camerakit.internal.xw.g();
    }

    public void skipRawBytes(int length) throws com.belrorix.camerakit.internal.xw {
        if (length < 0 || length > this.limit - this.position) {
            if (length >= 0) {
                throw com.belrorix.camerakit.internal.xw.k();
            }
            throw com.belrorix.camerakit.internal.xw.i();
        }
        this.position += length;
    }

    @Override
    public boolean k(int tag) throws com.belrorix.camerakit.internal.xw {
        int marker = WireTags.MARKER;
        int wireType = tag & 7;
        int count = 0;
        switch (wireType) {
            case 0:
                if (this.limit - this.position >= 10) {
                    while (count < 10) {
                        byte[] bytes = this.buffer;
                        int pos = this.position;
                        this.position = pos + 1;
                        if (bytes[pos] >= 0) {
                            return true;
                        }
                        count++;
                    }
                    throw com.belrorix.camerakit.internal.xw.g();
                }
                while (count < 10) {
                    if (readRawByte() >= 0) {
                        return true;
                    }
                    count++;
                }
                throw com.belrorix.camerakit.internal.xw.g();
            case 1:
                skipRawBytes(8);
                return true;
            case 2:
                skipRawBytes(readRawVarint32());
                return true;
            case 3:
                int readTag;
                int fieldNumber = tag >>> 3;
                do {
                    readTag = x();
                } while (readTag != 0 && k(readTag));
                c(WireTags.makeTag(fieldNumber, 4));
                return true;
            case 4:
                return false;
            case 5:
                skipRawBytes(4);
                return true;
            default:
                throw com.belrorix.camerakit.internal.xw.d();
        }
    }

    @Override
    public String v() throws com.belrorix.camerakit.internal.xw {
        String str;
        int size = readRawVarint32();
        if (size > 0) {
            int end = this.limit;
            int pos = this.position;
            if (size <= end - pos) {
                str = new String(this.buffer, pos, size, ByteConstants.CHARSET);
                this.position += size;
                return str;
            }
        }
        if (size == 0) {
            return "";
        }
        if (size <= 0) {
            throw com.belrorix.camerakit.internal.xw.i();
        }
        throw com.belrorix.camerakit.internal.xw.k();
    }

    @Override
    public String w() throws com.belrorix.camerakit.internal.xw {
        int size = readRawVarint32();
        String str;
        if (size > 0) {
            int end = this.limit;
            int pos = this.position;
            if (size <= end - pos) {
                byte[] bytes = this.buffer;
                str = ia2.a.c(bytes, pos, size);
                this.position += size;
                return str;
            }
        }
        if (size == 0) {
            return "";
        }
        if (size > 0) {
            throw com.belrorix.camerakit.internal.xw.k();
        }
        throw com.belrorix.camerakit.internal.xw.i();
    }

    @Override
    public jv i() throws com.belrorix.camerakit.internal.xw {
        int size = readRawVarint32();
        jv byteString;
        hv literal;
        if (size > 0) {
            int end = this.limit;
            int pos = this.position;
            if (size <= end - pos) {
                byteString = jv.a(this.buffer, pos, size);
                this.position += size;
                return byteString;
            }
        }
        if (size == 0) {
            return jv.l;
        }
        byte[] copyOfRange;
        if (size > 0) {
            int end = this.limit;
            int pos = this.position;
            if (size <= end - pos) {
                this.position = pos + size;
                copyOfRange = Arrays.copyOfRange(this.buffer, pos, this.position);
                literal = new hv(copyOfRange);
                return literal;
            }
        }
        if (size > 0) {
            throw com.belrorix.camerakit.internal.xw.k();
        } else if (size != 0) {
            throw com.belrorix.camerakit.internal.xw.i();
        } else {
            copyOfRange = ByteConstants.EMPTY_BYTES;
            byteString = jv.l;
            literal = new hv(copyOfRange);
            return literal;
        }
    }
}
