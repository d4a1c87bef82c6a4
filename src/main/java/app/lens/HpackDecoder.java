package app.lens;

import com.belrorix.camerakit.internal.d39;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads a stream of headers and maintains the current dynamic table state.
 */
public final class HpackDecoder {
  public int maxDynamicTableSize;
  public int maxDynamicTableByteCount;
  public final List<HeaderEntry> headerEntries = new ArrayList<>();
  public final ByteSource source;
  /**
   * New entries are inserted at the head, moving toward index 0, so the newest entry sits just
   * after {@link #dynamicTableHead} and the oldest at the end of the array. This makes things
   * simpler when the array needs to grow.
   */
  public HeaderEntry[] dynamicTable = new HeaderEntry[8];
  /**
   * The index just before the newest entry.
   */
  public int dynamicTableHead = dynamicTable.length - 1;
  public int dynamicTableCount = 0;
  public int dynamicTableSize = 0;

  public HpackDecoder(int maxSize, int maxByteCount, SourceStream source) {
    this.maxDynamicTableSize = maxSize;
    this.maxDynamicTableByteCount = maxByteCount;
    this.source = Buffering.buffer(source);
  }

  public HpackDecoder(int maxDynamicTableByteCount, SourceStream sourceStream) {
    this(maxDynamicTableByteCount, maxDynamicTableByteCount, sourceStream);
  }

  public int readInt(int firstByte, int prefixMask) {
    int prefix = firstByte & prefixMask;
    if (prefix < prefixMask) {
      return prefix; // This was a single byte value.
    }

    // This is a multibyte value. Read 7 bits at a time.
    int shift = 0;
    for (; ; ) {
      int b = source.readByte() & 0xff;
      if ((b & 0x80) != 0) { // Equivalent to (b >= 128) since b is in [0..255].
        prefixMask += (b & 0x7f) << shift;
        shift += 7;
      } else {
        prefixMask += b << shift;
        break;
      }
    }

    return prefixMask;
  }

  public final int toDynamicIndex(int index) {
    return dynamicTableHead + 1 + index;
  }

  public final void insertIntoDynamicTable(int index, HeaderEntry entry) {
    headerEntries.add(entry);

    int delta = entry.size;
    if (index != -1) { // Index -1 == new header.
      delta -= dynamicTable[toDynamicIndex(index)].size;
    }

    // if the new or replacement header is too big, drop all entries.
    if (delta > maxDynamicTableByteCount) {
      clearDynamicTable();
      return;
    }

    // Evict headers to the required length.
    int bytesToRecover = (dynamicTableSize + delta) - maxDynamicTableByteCount;
    int entriesEvicted = evictToRecover(bytesToRecover);

    if (index == -1) { // Adding a value to the dynamic table.
      if (dynamicTableCount + 1 > dynamicTable.length) { // Need to grow the dynamic table.
        HeaderEntry[] doubled = new HeaderEntry[dynamicTable.length * 2];
        System.arraycopy(dynamicTable, 0, doubled, dynamicTable.length, dynamicTable.length);
        dynamicTableHead = dynamicTable.length - 1;
        dynamicTable = doubled;
      }
      int dynamicTableInsert = dynamicTableHead--;
      dynamicTable[dynamicTableInsert] = entry;
      dynamicTableCount++;
    } else { // Replace value at same position.
      index += toDynamicIndex(index) + entriesEvicted;
      dynamicTable[index] = entry;
    }
    dynamicTableSize += delta;
  }

  public final void clearDynamicTable() {
    Arrays.fill(dynamicTable, null);
    dynamicTableHead = dynamicTable.length - 1;
    dynamicTableCount = 0;
    dynamicTableSize = 0;
  }

  /**
   * Returns the count of entries evicted.
   *
   * @param bytesToRecover bytes to free in the dynamic table
   */
  public final int evictToRecover(int bytesToRecover) {
    int entriesToEvict = 0;
    if (bytesToRecover > 0) {
      // determine how many headers need to be evicted.
      for (int j = dynamicTable.length - 1; j >= dynamicTableHead && bytesToRecover > 0; j--) {
        bytesToRecover -= dynamicTable[j].size;
        dynamicTableSize -= dynamicTable[j].size;
        dynamicTableCount--;
        entriesToEvict++;
      }
      System.arraycopy(dynamicTable, dynamicTableHead + 1, dynamicTable,
          dynamicTableHead + 1 + entriesToEvict, dynamicTableCount);
      dynamicTableHead += entriesToEvict;
    }
    return entriesToEvict;
  }

  /**
   * Reads a string literal, decoding it with the Huffman code when its first bit is set.
   */
  public d39 readStringLiteral() throws EOFException {
    int firstByte = source.readByte() & 0xff;
    boolean huffmanDecode = (firstByte & 0x80) == 0x80; // 1NNNNNNN
    int length = readInt(firstByte, 0x7f); // NNNNNNN
    if (huffmanDecode) {
      Huffman huffman = Huffman.INSTANCE;
      byte[] encoded = source.readByteArray(length);
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      HuffmanNode node = huffman.root;
      int current = 0;
      int bits = 0;
      for (int i = 0; i < encoded.length; i++) {
        current = (current << 8) | (encoded[i] & 0xff);
        bits += 8;
        while (bits >= 8) {
          node = node.children[(current >>> (bits - 8)) & 0xff];
          if (node.children == null) {
            // Reached a leaf: emit its symbol and restart from the root.
            out.write(node.symbol);
            bits -= node.terminalBits;
            node = huffman.root;
          } else {
            bits -= 8;
          }
        }
      }
      // Decode the remaining bits that do not fill a whole byte.
      while (bits > 0) {
        HuffmanNode terminal = node.children[(current << (8 - bits)) & 0xff];
        if (terminal.children != null || terminal.terminalBits > bits) {
          break;
        }
        out.write(terminal.symbol);
        bits -= terminal.terminalBits;
        node = huffman.root;
      }
      return d39.a(out.toByteArray());
    } else {
      return source.readByteString(length);
    }
  }

  public final d39 getHeader(int index) throws IOException {
    boolean isStaticHeader = index >= 0 && index <= StaticTable.entries.length - 1;
    if (isStaticHeader) {
      return StaticTable.entries[index].name;
    }
    int dynamicTableIndex = toDynamicIndex(index - StaticTable.entries.length);
    if (dynamicTableIndex >= 0 && dynamicTableIndex < dynamicTable.length) {
      return dynamicTable[dynamicTableIndex].name;
    }
    throw new IOException("Header index too large " + (index + 1));
  }
}
