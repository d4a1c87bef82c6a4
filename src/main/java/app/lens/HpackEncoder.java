package app.lens;

import com.belrorix.camerakit.internal.ByteString3;

import java.util.Arrays;
import java.util.List;

public final class HpackEncoder {
    public boolean dynamicTableUpdatePending;
    public HeaderEntry[] dynamicTable;
    public int dynamicTableCount;
    public int dynamicTableSize;
    public int headIndex;
    public int maxDynamicTableSize;
    public final DefaultOptions2 out;
    public int smallestUpdateSize;

    public void writeByteString(ByteString3 byteString3) {
        HuffmanTable.INSTANCE.getClass();
        long j = 0;
        int i = 0;
        long j2 = 0;
        for (int i5 = 0; i5 < byteString3.size(); i5++) {
            j2 += (long) HuffmanTable.codeLengths[byteString3.getByte(i5) & 255];
        }
        // Huffman-encode only when it makes the string shorter
        if (((int) ((j2 + 7) >> 3)) < byteString3.size()) {
            DefaultOptions2 autoCloseSink = new DefaultOptions2();
            HuffmanTable.INSTANCE.getClass();
            int i6 = 0;
            for (; i < byteString3.size(); i++) {
                int i8 = byteString3.getByte(i) & 255;
                int i9 = HuffmanTable.codes[i8];
                byte b = HuffmanTable.codeLengths[i8];
                j = (j << b) | ((long) i9);
                i6 += b;
                while (i6 >= 8) {
                    i6 -= 8;
                    ((ByteSink) autoCloseSink).writeIntLe((int) (j >> i6));
                }
            }
            if (i6 > 0) {
                ((ByteSink) autoCloseSink).writeIntLe((int) ((j << (8 - i6)) | (255 >>> i6)));
            }
            byteString3 = autoCloseSink.toByteString();
            writeInt(byteString3.data.length, 127, 128);
        } else {
            writeInt(byteString3.size(), 127, 0);
        }
        this.out.writeByteString(byteString3);
    }

    public void writeHeaders(List<HeaderEntry> list) {
        int i;
        if (this.dynamicTableUpdatePending) {
            int i2 = this.smallestUpdateSize;
            if (i2 < this.maxDynamicTableSize) {
                writeInt(i2, 31, 32);
            }
            this.dynamicTableUpdatePending = false;
            this.smallestUpdateSize = Integer.MAX_VALUE;
            writeInt(this.maxDynamicTableSize, 31, 32);
        }
        int size = list.size();
        int i3 = 0;
        while (i3 < size) {
            HeaderEntry header = list.get(i3);
            ByteString3 asciiLowercase = header.name.toAsciiLowercase();
            ByteString3 byteString3 = header.value;
            Integer num = HpackStaticTable.NAME_TO_INDEX.get(asciiLowercase);
            int i4 = -1;
            if (num != null) {
                int intValue = num.intValue() + 1;
                if (intValue <= 1 || intValue >= 8) {
                    i = intValue;
                } else if (Bytes.equal(HpackStaticTable.STATIC_HEADER_TABLE[intValue - 1].value, byteString3)) {
                    i = intValue;
                    i4 = intValue;
                } else if (!Bytes.equal(HpackStaticTable.STATIC_HEADER_TABLE[intValue].value, byteString3)) {
                    i = intValue;
                } else {
                    i = intValue;
                    i4 = intValue + 1;
                }
            } else {
                i4 = -1;
                i = -1;
            }
            if (i4 == -1) {
                for (int i5 = this.headIndex + 1; i5 < this.dynamicTable.length; i5++) {
                    if (Bytes.equal(this.dynamicTable[i5].name, asciiLowercase)) {
                        if (Bytes.equal(this.dynamicTable[i5].value, byteString3)) {
                            i4 = HpackStaticTable.STATIC_HEADER_TABLE.length + (i5 - this.headIndex);
                            break;
                        } else if (i == -1) {
                            i = HpackStaticTable.STATIC_HEADER_TABLE.length + (i5 - this.headIndex);
                        }
                    }
                }
            }
            if (i4 != -1) {
                writeInt(i4, 127, 128);
            } else if (i == -1) {
                this.out.writeIntLe(64);
                writeByteString(asciiLowercase);
                writeByteString(byteString3);
                insertIntoDynamicTable(header);
            } else if (!asciiLowercase.rangeEquals(0, HeaderEntry.PSEUDO_PREFIX, 0, HeaderEntry.PSEUDO_PREFIX.size()) || HeaderEntry.RESPONSE_STATUS.equals(asciiLowercase)) {
                writeInt(i, 63, 64);
                writeByteString(byteString3);
                insertIntoDynamicTable(header);
            } else {
                writeInt(i, 15, 0);
                writeByteString(byteString3);
            }
            i3++;
        }
    }

    public HpackEncoder(int maxDynamicTableSize2, boolean z, DefaultOptions2 autoCloseSink) {
        this.smallestUpdateSize = Integer.MAX_VALUE;
        this.dynamicTable = new HeaderEntry[8];
        this.headIndex = this.dynamicTable.length - 1;
        this.dynamicTableCount = 0;
        this.dynamicTableSize = 0;
        this.maxDynamicTableSize = maxDynamicTableSize2;
        this.out = autoCloseSink;
    }

    public HpackEncoder(DefaultOptions2 autoCloseSink) {
        this(4096, true, autoCloseSink);
    }

    public final int evictToFit(int i) {
        int i2 = 0;
        if (i > 0) {
            int length = this.dynamicTable.length - 1;
            int i3;
            while (true) {
                i3 = this.headIndex;
                if (length < i3 || i <= 0) {
                    break;
                }
                i -= this.dynamicTable[length].size;
                this.dynamicTableSize -= this.dynamicTable[length].size;
                this.dynamicTableCount--;
                i2++;
                length--;
            }
            HeaderEntry[] headerEntryArr = this.dynamicTable;
            System.arraycopy(headerEntryArr, i3 + 1, headerEntryArr, (i3 + 1) + i2, this.dynamicTableCount);
            HeaderEntry[] headerEntryArr2 = this.dynamicTable;
            int i4 = this.headIndex;
            Arrays.fill(headerEntryArr2, i4 + 1, (i4 + 1) + i2, (Object) null);
            this.headIndex += i2;
        }
        return i2;
    }

    public final void clearDynamicTable() {
        Arrays.fill(this.dynamicTable, (Object) null);
        this.headIndex = this.dynamicTable.length - 1;
        this.dynamicTableCount = 0;
        this.dynamicTableSize = 0;
    }

    public final void insertIntoDynamicTable(HeaderEntry header) {
        int i = header.size;
        int i2 = this.maxDynamicTableSize;
        if (i > i2) {
            clearDynamicTable();
            return;
        }
        evictToFit((this.dynamicTableSize + i) - i2);
        if (this.dynamicTableCount + 1 > this.dynamicTable.length) {
            HeaderEntry[] headerEntryArr = new HeaderEntry[(this.dynamicTable.length * 2)];
            HeaderEntry[] headerEntryArr2 = this.dynamicTable;
            System.arraycopy(headerEntryArr2, 0, headerEntryArr, headerEntryArr2.length, headerEntryArr2.length);
            this.headIndex = this.dynamicTable.length - 1;
            this.dynamicTable = headerEntryArr;
        }
        int i3 = this.headIndex;
        this.headIndex = i3 - 1;
        this.dynamicTable[i3] = header;
        this.dynamicTableCount++;
        this.dynamicTableSize += i;
    }

    public void writeInt(int i, int i2, int i3) {
        DefaultOptions2 autoCloseSink;
        int i4;
        if (i < i2) {
            autoCloseSink = this.out;
            i4 = i | i3;
        } else {
            this.out.writeIntLe(i3 | i2);
            i4 = i - i2;
            while (i4 >= 128) {
                this.out.writeIntLe((i4 & 127) | 128);
                i4 >>>= 7;
            }
            autoCloseSink = this.out;
        }
        autoCloseSink.writeIntLe(i4);
    }
}
