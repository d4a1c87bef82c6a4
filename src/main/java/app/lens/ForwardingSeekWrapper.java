package app.lens;

public final class ForwardingSeekWrapper extends ForwardingTimeline {
    /**
     * Creates a new instance that wraps the given {@link Timeline}.
     *
     * @param timeline The timeline to wrap.
     */
    public ForwardingSeekWrapper(Timeline timeline) {
        super(timeline);
    }

    @Override
    public int getNextIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        int nextIndex = timeline.getNextWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
        // Wraps around to the first window when there is no next one.
        return nextIndex == -1
                ? timeline.getFirstWindowIndex(shuffleModeEnabled) : nextIndex;
    }
}
