/*
 * Read-only byte string that views ranges of buffer segment arrays instead of one contiguous
 * array. directory has two halves: entries 0 to n-1 hold each segment's cumulative end offset
 * within this string, and entries n to 2n-1 hold each segment's start position in its own array.
 * Byte lookups and range comparisons binary-search the first half. Operations that need contiguous
 * bytes, such as text, hex and substring, first flatten into a BaseByteString.
 */
package com.belrorix.camerakit.internal;

import java.util.Arrays;

import app.lens.ByteChecks;
import app.lens.ByteSegment;
import app.lens.DefaultOptions2;

public final class SegmentedByteString extends BaseByteString {
  public final transient byte[][] segments;
  public final transient int[] directory;

  public SegmentedByteString(DefaultOptions2 buffer, int byteCount) {
    super(null);

    // byteCount must fit within the buffer's size; both loops below rely on this to stop before
    // they run past the segment list.
    ByteChecks.checkOffsetAndCount(buffer.size, 0, byteCount);

    // Walk through the buffer to count how many segments we'll need.
    int offset = 0;
    int segmentCount = 0;
    // This first pass only counts the segments needed to cover byteCount bytes, so both arrays can
    // be sized exactly.
    for (ByteSegment s = buffer.head; offset < byteCount; s = s.next) {
      if (s.limit == s.pos) {
        throw new AssertionError("s.limit == s.pos"); // Empty segments are not allowed here.
      }
      offset += (s.limit - s.pos);
      segmentCount++;
    }

    // Walk through the buffer again to assign segments and build the directory.
    this.segments = new byte[segmentCount][];
    this.directory = new int[segmentCount * 2];
    offset = 0;
    segmentCount = 0;
    for (ByteSegment s = buffer.head; offset < byteCount; s = s.next) {
      segments[segmentCount] = s.data;
      offset += (s.limit - s.pos);
      // Clamp the last segment's end offset to byteCount.
      offset = Math.min(offset, byteCount);
      directory[segmentCount] = offset;
      // If those two segments start at positions 2 and 0, directory becomes [3, 6, 2, 0].
      directory[segments.length + segmentCount] = s.pos;
      s.shared = true; // Mark the segment as shared.
      segmentCount++;
    }
  }

  @Override
  public String utf8() {
    return toUnsegmentedByteString().utf8();
  }

  @Override
  public String base64() {
    return toUnsegmentedByteString().base64();
  }

  @Override
  public String hex() {
    return toUnsegmentedByteString().hex();
  }

  @Override
  public BaseByteString toAsciiLowercase() {
    return toUnsegmentedByteString().toAsciiLowercase();
  }

  @Override
  public byte[] toByteArray() {
    // The result length is the last cumulative end, which is the total size.
    byte[] result = new byte[directory[segments.length - 1]];
    int segmentOffset = 0;
    for (int s = 0, segmentCount = segments.length; s < segmentCount; s++) {
      int pos = directory[segmentCount + s];
      int nextSegmentOffset = directory[s];
      // Each segment contributes its end minus the previous end, copied from its stored start
      // position.
      System.arraycopy(segments[s], pos, result, segmentOffset, nextSegmentOffset - segmentOffset);
      segmentOffset = nextSegmentOffset;
    }
    return result;
  }

  @Override
  public byte getByte(int pos) {
    // Positions outside 0 to size-1 are rejected before the lookup.
    ByteChecks.checkOffsetAndCount(directory[segments.length - 1], pos, 1);
    int segment = segmentIndex(pos);
    int segmentOffset = segment == 0 ? 0 : directory[segment - 1];
    int segmentPos = directory[segments.length + segment];
    // With directory [3, 6, 2, 0], pos 4 falls in segment 1, whose string offset is 3 and array
    // position 0, so this reads index 1 of that array.
    return segments[segment][pos - segmentOffset + segmentPos];
  }

  @Override
  public int size() {
    return directory[segments.length - 1];
  }

  @Override
  public BaseByteString substring(int beginIndex, int endIndex) {
    return toUnsegmentedByteString().substring(beginIndex, endIndex);
  }

  public final int segmentIndex(int pos) {
    // Directory ends are exclusive, so searching pos + 1 finds the first segment ending after pos.
    // For example, pos 2 with ends [3, 6] finds 3 at index 0, while pos 3 searches 4, misses, and
    // its insertion point 1 is recovered with ~.
    int i = Arrays.binarySearch(directory, 0, segments.length, pos + 1);
    return i >= 0 ? i : ~i;
  }

  @Override
  public void write(DefaultOptions2 buffer) {
    int segmentOffset = 0;
    for (int s = 0, segmentCount = segments.length; s < segmentCount; s++) {
      int segmentPos = directory[segmentCount + s];
      int nextSegmentOffset = directory[s];
      int segmentSize = nextSegmentOffset - segmentOffset;
      // Each new segment covers the same readable range of the stored array, from its start
      // position through the segment's size.
      ByteSegment segment = new ByteSegment(segments[s], segmentPos, segmentPos + segmentSize,
          true, false);
      if (buffer.head == null) {
        // Initialize with circular linked list.
        segment.prev = segment;
        segment.next = segment;
        buffer.head = segment;
      } else {
        // Otherwise the segment is pushed onto head.prev, the tail of the circular list, which
        // keeps segment order.
        buffer.head.prev.push(segment);
      }

      segmentOffset = nextSegmentOffset;
    }
    // After the loop, segmentOffset equals the total number of bytes appended.
    buffer.size += segmentOffset;
  }

  @Override
  public boolean rangeEquals(
    int offset, BaseByteString other, int otherOffset, int byteCount) {
    // Out-of-range requests return false rather than throwing.
    if (offset < 0 || offset > size() - byteCount) {
      return false;
    }

    int segment = segmentIndex(offset);
    // Compares one chunk per segment: the smaller of the bytes still to compare and the bytes left
    // in this segment. For example, offset 2 and count 3 with ends [3, 6] compare 1 byte in
    // segment 0, then 2 bytes in segment 1.
    for (int pos = offset, remaining = byteCount;
             remaining > 0;
             segment++) {
      int segmentOffset = segment == 0 ? 0 : directory[segment - 1];
      // The terms reduce to directory[segment] - pos, the bytes left in this segment from pos.
      int segmentSize = Math.min(remaining, directory[segment] - segmentOffset + segmentOffset - pos);
      int segmentPos = directory[segments.length + segment];

      if (!other.rangeEquals(otherOffset, segments[segment], pos - segmentOffset + segmentPos,
          segmentSize)) {
        return false;
      }

      pos += segmentSize;
      otherOffset += segmentSize;
      remaining -= segmentSize;
    }

    return true;
  }

  @Override
  public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
    // The range in other is checked as well, so no index runs outside that array.
    if (offset < 0 || offset > size() - byteCount
        || otherOffset < 0 || otherOffset > other.length - byteCount) {
      return false;
    }

    int segment = segmentIndex(offset);
    for (int pos = offset, remaining = byteCount;
             remaining > 0;
             segment++) {
      int segmentOffset = segment == 0 ? 0 : directory[segment - 1];
      int segmentSize = Math.min(remaining, directory[segment] - segmentOffset + segmentOffset - pos);
      int segmentPos = directory[segments.length + segment];

      if (!ByteChecks.arrayRangeEquals(segments[segment], pos - segmentOffset + segmentPos,
          other, otherOffset, segmentSize)) {
        return false;
      }

      pos += segmentSize;
      otherOffset += segmentSize;
      remaining -= segmentSize;
    }

    return true;
  }

  @Override
  public boolean equals(Object o) {
    // Any BaseByteString with the same size and the same bytes is equal, however it is stored.
    return o == this
      || o instanceof BaseByteString
      && ((BaseByteString) o).size() == size()
      && rangeEquals(0, (BaseByteString) o, 0, size());
  }

  @Override
  public int hashCode() {
    int result = hash;
    // hash caches the result, and 0 means not yet computed, so content that hashes to 0 is
    // recomputed on every call.
    if (result != 0) return result;

    result = 1;
    int segmentOffset = 0;
    for (int s = 0, segmentCount = segments.length; s < segmentCount; s++) {
      byte[] segment = segments[s];
      int pos = directory[segmentCount + s];
      int nextSegmentOffset = directory[s];
      int length = nextSegmentOffset - segmentOffset;

      for (int i = pos, limit = pos + length; i < limit; i++) {
        // Bytes are folded in order across all segments, starting from 1.
        result = 31 * result + segment[i];
      }

      segmentOffset = nextSegmentOffset;
    }
    return hash = result;
  }

  @Override
  public String toString() {
    return toUnsegmentedByteString().toString();
  }

  public final BaseByteString toUnsegmentedByteString() {
    // Copies every byte into a new array on each call, so each method that delegates through it
    // pays a full copy.
    return new BaseByteString(toByteArray());
  }
}
