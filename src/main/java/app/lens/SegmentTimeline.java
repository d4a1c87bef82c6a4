package app.lens;

import java.util.Arrays;

public final class SegmentTimeline {

    public static final SegmentTimeline NONE = new SegmentTimeline();

    public final int segmentCount;

    public final long[] segmentTimesUs;

    public final SegmentGroup[] segmentGroups;

    public final long durationUs;

    public SegmentTimeline(long... jArr) {
        int length = jArr.length;
        this.segmentCount = length;
        this.segmentTimesUs = Arrays.copyOf(jArr, length);
        this.segmentGroups = new SegmentGroup[length];
        for (int i = 0; i < length; i++) {
            this.segmentGroups[i] = new SegmentGroup();
        }
        this.durationUs = -9223372036854775807L;
    }

    public boolean equals(Object obj) {
        boolean z = true;
        if (this != obj) {
            if (obj == null || SegmentTimeline.class != obj.getClass()) {
                return false;
            }
            SegmentTimeline other = (SegmentTimeline) obj;
            if (this.segmentCount != other.segmentCount || this.durationUs != other.durationUs || !Arrays.equals(this.segmentTimesUs, other.segmentTimesUs) || !Arrays.equals(this.segmentGroups, other.segmentGroups)) {
                return false;
            }
        }
        return z;
    }

    public int hashCode() {
        int i = this.segmentCount;
        long j = this.durationUs;
        return (((((((i * 31) + ((int) 0)) * 31) + ((int) j)) * 31) + Arrays.hashCode(this.segmentTimesUs)) * 31) + Arrays.hashCode(this.segmentGroups);
    }
}
