package app.lens;

import java.util.List;

// Delegates to another track index with all times shifted by offsetUs.
public abstract class OffsetTimeline extends TimelineBase implements TrackIndex {
    public TrackIndex delegate;
    public long offsetUs;

    @Override
    public long timeForIndex(int index) {
        return this.delegate.timeForIndex(index) + this.offsetUs;
    }

    @Override
    public List<TextCue> cuesAt(long timeUs) {
        return this.delegate.cuesAt(timeUs - this.offsetUs);
    }

    @Override
    public int size() {
        return this.delegate.size();
    }

    @Override
    public int indexForTime(long timeUs) {
        return this.delegate.indexForTime(timeUs - this.offsetUs);
    }

    @Override
    public void release() {
        super.release();
        this.delegate = null;
    }
}
