package app.lens;

import com.belrorix.camerakit.internal.Checks;
import com.belrorix.camerakit.internal.ParcelUtils;

import java.util.Arrays;

public final class ByteSegmentPool implements LensMarker14 {

    public int       position;
    public int       openCount;
    public final boolean isDirect;
    public final int segmentSize;
    public int       freeCount;
    public ByteChunk[]    segments;
    public final byte[] backingArray;
    public final ByteChunk[]   singleSegment;

    public ByteSegmentPool(boolean isDirect, int segmentSize) {
        this(isDirect, segmentSize, 0);
    }

    public ByteSegmentPool(boolean isDirect, int segmentSize, int initialSegmentCount) {
        Checks.checkArgument(segmentSize > 0);
        Checks.checkArgument(initialSegmentCount >= 0);
        this.isDirect = isDirect;
        this.segmentSize = segmentSize;
        this.freeCount = initialSegmentCount;
        segments = new ByteChunk[initialSegmentCount + 100];
        if (initialSegmentCount > 0) {
            backingArray = new byte[initialSegmentCount * segmentSize];
            for (int i = 0; i < initialSegmentCount; i++) {
                segments[i] = new ByteChunk(backingArray, i * segmentSize);
            }
        } else {
            backingArray = null;
        }
        singleSegment = new ByteChunk[1];
    }

    public int getSegmentSize() {
        return segmentSize;
    }

    public synchronized void recycle(ByteChunk[] segments) {
        if (this.freeCount + segments.length >= this.segments.length) {
            this.segments = Arrays.copyOf(this.segments, Math.max(this.segments.length * 2, this.freeCount + segments.length));
        }
        for (ByteChunk segment : segments) {
            this.segments[freeCount++] = segment;
        }
        openCount -= segments.length;
        notifyAll();
    }

    public synchronized void trim() {
        int targetFreeCount = ParcelUtils.ceilDivide(position, segmentSize) - openCount;
        targetFreeCount = Math.max(0, targetFreeCount);
        if (targetFreeCount >= freeCount) {
            return;
        }
        if (backingArray != null) {
            // Move segments that live in the backing array to the front so they are the ones kept.
            int lowIndex = 0;
            int highIndex = freeCount - 1;
            while (lowIndex <= highIndex) {
                ByteChunk lowSegment = segments[lowIndex];
                if (lowSegment.bytes == backingArray) {
                    lowIndex++;
                } else {
                    ByteChunk highSegment = segments[highIndex];
                    if (highSegment.bytes != backingArray) {
                        highIndex--;
                    } else {
                        segments[lowIndex] = highSegment;
                        segments[highIndex] = lowSegment;
                        lowIndex++;
                        highIndex--;
                    }
                }
            }
            targetFreeCount = Math.max(targetFreeCount, lowIndex);
            if (targetFreeCount >= freeCount) {
                return;
            }
        }
        Arrays.fill(segments, targetFreeCount, freeCount, null);
        freeCount = targetFreeCount;
    }
}
