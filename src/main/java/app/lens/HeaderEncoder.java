package app.lens;

import com.belrorix.camerakit.internal.d39;

import java.util.Arrays;

public final class HeaderEncoder
{
    public int dynamicTableSize;
    public final DefaultOptions2 out;
    public int nextInsertIndex;
    public HeaderEntry[] dynamicTable;
    public int dynamicTableByteCount;
    
    public HeaderEncoder(final DefaultOptions2 defaultOptions2) {
        this(4096, false, defaultOptions2);
    }
    
    public HeaderEncoder(final int maxTableSize, final boolean useCompression, final DefaultOptions2 out) {
        this.dynamicTable = new HeaderEntry[8];
        this.nextInsertIndex = 7;
        this.out = out;
    }
    
    public final void insertIntoDynamicTable(final HeaderEntry headerEntry) {
        final int size = headerEntry.size;
        if (size > 4096) {
            Arrays.fill(this.dynamicTable, null);
            this.nextInsertIndex = this.dynamicTable.length - 1;
            this.dynamicTableByteCount = 0;
            this.dynamicTableSize = 0;
            return;
        }
        int n = this.dynamicTableSize + size - 4096;
        if (n > 0) {
            int j = this.dynamicTable.length - 1;
            int index = 0;
            int n3;
            // Evict the oldest entries until enough bytes are recovered.
            while (true) {
                n3 = this.nextInsertIndex;
                if (j < n3 || n <= 0) {
                    break;
                }
                n -= this.dynamicTable[j].size;
                this.dynamicTableSize -= this.dynamicTable[j].size;
                --this.dynamicTableByteCount;
                ++index;
                --j;
            }
            final HeaderEntry[] dynamicTable = this.dynamicTable;
            System.arraycopy(dynamicTable, n3 + 1, dynamicTable, n3 + 1 + index, this.dynamicTableByteCount);
            this.nextInsertIndex += index;
        }
        if (this.dynamicTableByteCount + 1 > this.dynamicTable.length) {
            final HeaderEntry[] array = new HeaderEntry[this.dynamicTable.length * 2];
            final HeaderEntry[] dynamicTable2 = this.dynamicTable;
            System.arraycopy(dynamicTable2, 0, array, dynamicTable2.length, dynamicTable2.length);
            this.nextInsertIndex = this.dynamicTable.length - 1;
            this.dynamicTable = array;
        }
        final int nextInsertIndex = this.nextInsertIndex;
        this.nextInsertIndex = nextInsertIndex - 1;
        this.dynamicTable[nextInsertIndex] = headerEntry;
        ++this.dynamicTableByteCount;
        this.dynamicTableSize += size;
    }
    
    public void writeByteString(final d39 byteString) {
        this.writeInt(byteString.d(), 127, 0);
        this.out.write(byteString);
    }
    
    public void writeInt(int i, final int n, final int n2) {
        int n3;
        DefaultOptions2 defaultOptions2;
        if (i < n) {
            n3 = (i | n2);
            defaultOptions2 = this.out;
        }
        else {
            this.out.writeByte(n2 | n);
            for (i -= n; i >= 128; i >>>= 7) {
                this.out.writeByte((i & 0x7F) | 0x80);
            }
            defaultOptions2 = this.out;
            n3 = i;
        }
        defaultOptions2.writeByte(n3);
    }
}
