package app.lens;

/**
 * A collection of unused segments.
 * This pool is a thread-safe static singleton.
 */
public abstract class SegmentPool {
  /** Singly-linked list of segments. */
  public static ByteSegment pool;

  public static long poolByteCount;

  public static ByteSegment obtain() {
    synchronized (SegmentPool.class) {
      if (pool != null) {
        ByteSegment result = pool;
        pool = result.next;
        result.next = null;
        poolByteCount -= 8192L;
        return result;
      }
    }
    // Allocation happens outside the lock.
    return new ByteSegment(); // Pool is empty.
  }

  public static void recycle(ByteSegment segment) {
    // Only a segment unlinked from every list may be pooled.
    if (segment.next != null || segment.prev != null) throw new IllegalArgumentException();
    if (segment.shared) return; // This segment cannot be recycled.
    synchronized (SegmentPool.class) {
      // Caps the pool at 65536 bytes, which is 8 segments of 8192 bytes.
      if (poolByteCount + 8192L > 65536L) return; // Pool is full.
      poolByteCount += 8192L;
      segment.next = pool;
      // Reset so a reused segment starts empty.
      segment.limit = 0;
      segment.pos = 0;
      pool = segment;
    }
  }
}
