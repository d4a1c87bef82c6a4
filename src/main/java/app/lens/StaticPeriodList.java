package app.lens;

import com.belrorix.camerakit.internal.b1_2;

import java.util.Collections;
import java.util.List;

public final class StaticPeriodList implements TrackIndex {
    public final List<TextCue> segments;

    public StaticPeriodList(List<TextCue> segments) {
        this.segments = Collections.unmodifiableList(segments);
    }

    @Override
    public int size() {
        return 1;
    }

    @Override
    public int indexForTime(long timeUs) {
        return timeUs < 0L ? 0 : -1;
    }

    @Override
    public long timeForIndex(int index) {
        b1_2.d(index == 0);
        return 0l;
    }

    @Override
    public List<TextCue> cuesAt(long timeUs) {
        List segments;
        if (timeUs >= 0)
            segments = this.segments;
        else
            segments = Collections.emptyList();
        return segments;
    }
}
