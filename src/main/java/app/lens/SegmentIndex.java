package app.lens;

import com.belrorix.camerakit.internal.ArraySearch;
import com.belrorix.camerakit.internal.Checks;

import java.util.Collections;
import java.util.List;

public final class SegmentIndex implements TrackIndex {
    public final TextCue[] cues;
    public final long[] timesUs;

    public SegmentIndex(TextCue[] cues, long[] timesUs) {
        this.cues = cues;
        this.timesUs = timesUs;
    }

    @Override
    public int size() {
        return this.timesUs.length;
    }

    @Override
    public int indexForTime(long j) {
        int d = ArraySearch.binarySearchCeil(this.timesUs, j, false, false);
        if (d < this.timesUs.length) {
            return d;
        }
        return -1;
    }

    @Override
    public long timeForIndex(int i) {
        Checks.checkArgument(i >= 0);
        Checks.checkArgument(i < this.timesUs.length);
        return this.timesUs[i];
    }

    @Override
    public List<TextCue> cuesAt(long j) {
        int u = ArraySearch.binarySearchFloor(this.timesUs, j, true, false);
        if (u != -1) {
            TextCue[] cues = this.cues;
            if (cues[u] != TextCue.EMPTY) {
                return Collections.singletonList(cues[u]);
            }
        }
        return Collections.emptyList();
    }
}
