package app.lens;

import java.util.Collections;
import java.util.List;

public final class CueTimeline2 implements TrackIndex {
    public static final CueTimeline2 EMPTY = new CueTimeline2();

    public final List<TextCue> cues;

    public CueTimeline2() {
        this.cues = Collections.emptyList();
    }

    public CueTimeline2(TextCue cue) {
        this.cues = Collections.singletonList(cue);
    }

    @Override // app.lens.TrackIndex
    public int size() {
        return 1;
    }

    @Override // app.lens.TrackIndex
    public int indexForTime(long timeUs) {
        return timeUs < 0 ? 0 : -1;
    }

    @Override // app.lens.TrackIndex
    public long timeForIndex(int index) {
        com.belrorix.camerakit.internal.b1_2.d(index == 0);
        return 0L;
    }

    @Override // app.lens.TrackIndex
    public List<TextCue> cuesAt(long timeUs) {
        return timeUs >= 0 ? cues : Collections.<TextCue>emptyList();
    }
}
