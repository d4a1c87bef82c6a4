/*
 * Timeline with no windows and no periods. Both counts are 0, a period lookup by uid gives -1, and
 * every index-based getter throws IndexOutOfBoundsException because no index is valid.
 */
package app.lens;

public final class EmptyTimeline extends Timeline {
    @Override
    public int getWindowCount() {
        return 0;
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        return -1;
    }

    @Override
    public MutableState getWindow(int i, MutableState window, long j) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public Object getUidOfPeriod(int i) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public TrackSelectionState getPeriod(int i, TrackSelectionState period, boolean z) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getPeriodCount() {
        return 0;
    }
}
