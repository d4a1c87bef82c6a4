/*
 * Seek map over parallel per-chunk arrays of sizes, byte offsets, durations and start times in
 * microseconds, all indexed by chunk number. The constructor keeps the arrays as given and derives
 * the total duration. getSeekPoints finds an index in the start times through a helper and pairs
 * that chunk with the next chunk when needed.
 */
package app.lens;

import java.util.Arrays;

public final class ChunkIndex implements TimeZoneInfo {
  public final int       length;              // Number of entries in the index.
  public final int[]     sizes;
  public final long[]    offsets;
  public final long[]    durationsUs;
  public final long[]    timesUs;
  public final long      totalDurationUs;

  public ChunkIndex(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
    this.sizes       = sizes;
    this.offsets     = offsets;
    this.durationsUs = durationsUs;
    this.timesUs     = timesUs;
    // The count comes from sizes alone, so the other three arrays must be at least that long.
    length           = sizes.length;

    // Total is the last chunk's start plus its duration; for example, start 9000000 and duration
    // 1000000 give 10000000. With no chunks the total is 0.
    if (length > 0) {
      totalDurationUs = timesUs[length - 1] + durationsUs[length - 1];
    } else {
      totalDurationUs = 0;
    }
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public Pair2 getSeekPoints(long timeUs) {
    int               index     = com.belrorix.camerakit.internal.b_2.u(timesUs, timeUs, true, true);
    PlaybackPosition2 seekPoint = new PlaybackPosition2(timesUs[index], offsets[index]);

    // Both points are the same chunk when it starts at or after the target or is the last chunk.
    // Otherwise the following chunk becomes the second point.
    if (timesUs[index] >= timeUs || index == (length - 1)) {
      return new Pair2(seekPoint, seekPoint);
    } else {
      PlaybackPosition2 nextSeekPoint = new PlaybackPosition2(timesUs[index + 1], offsets[index + 1]);
      return new Pair2(seekPoint, nextSeekPoint);
    }
  }

  @Override
  public long getDurationUs() {
    return totalDurationUs;
  }

  @Override
  public String toString() {
    return "ChunkIndex(length=" + length
        + ", sizes=" + Arrays.toString(sizes)
        + ", offsets=" + Arrays.toString(offsets)
        + ", timeUs=" + Arrays.toString(timesUs)
        + ", durationsUs=" + Arrays.toString(durationsUs)
        + ")";
  }
}
