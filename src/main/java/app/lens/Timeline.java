/*
 * Abstract sequence of windows and periods. Subclasses supply the counts, the uid and index
 * lookups and getWindow and getPeriod. From these the base class derives repeat-aware navigation
 * and converts window positions to period positions. getWindow must fill the MutableState it is
 * given, since getPeriodPositionUs reads the window's fields after calling it without using the
 * return value.
 */
package app.lens;

import android.util.Pair;

public abstract class Timeline {
    public static final Timeline EMPTY = new EmptyTimeline();

    public final int getNextPeriodIndex(int periodIndex, TrackSelectionState period, MutableState window, int repeatMode, boolean shuffle) {
        int groupIndex = getPeriod(periodIndex, period, false).groupIndex;
        // When periodIndex equals the window's index field, the next period is the count field of
        // the next window, or -1 if there is none. Otherwise it is periodIndex + 1.
        if (getWindow(groupIndex, window, 0L).index == periodIndex) {
            int nextWindowIndex = getNextWindowIndex(groupIndex, repeatMode, shuffle);
            if (nextWindowIndex == -1) {
                return -1;
            }
            return getWindow(nextWindowIndex, window, 0L).count;
        }
        return periodIndex + 1;
    }

    public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffle) {
        // Repeat mode 0 stops after the last window, 1 stays on the same window and 2 wraps from
        // last to first; any other value throws. E.g. with 3 windows, index 2 gives -1, 2 and 0
        // respectively.
        if (repeatMode != 0) {
            if (repeatMode != 1) {
                if (repeatMode != 2) {
                    throw new IllegalStateException();
                }
                return windowIndex == getLastWindowIndex(shuffle) ? getFirstWindowIndex(shuffle) : windowIndex + 1;
            }
            return windowIndex;
        } else if (windowIndex == getLastWindowIndex(shuffle)) {
            return -1;
        } else {
            return windowIndex + 1;
        }
    }

    /**
     * The base versions ignore shuffle; an empty timeline reports -1 for both the first and last
     * window.
     */
    public int getFirstWindowIndex(boolean shuffle) {
        return isEmpty() ? -1 : 0;
    }

    public int getLastWindowIndex(boolean shuffle) {
        return isEmpty() ? -1 : getWindowCount() - 1;
    }

    public final Pair<Object, Long> getPeriodPosition(MutableState window, TrackSelectionState period, int windowIndex, long windowPositionUs) {
        // Uses 0 as the default position; a null result becomes a NullPointerException at
        // getClass.
        Pair<Object, Long> pair = getPeriodPositionUs(window, period, windowIndex, windowPositionUs, 0L);
        pair.getClass();
        return pair;
    }

    public final Pair<Object, Long> getPeriodPositionUs(MutableState window, TrackSelectionState period, int windowIndex, long windowPositionUs, long defaultPositionUs) {
        com.belrorix.camerakit.internal.b1_2.a(windowIndex, 0, getWindowCount());
        getWindow(windowIndex, window, defaultPositionUs);
        // The sentinel falls back to the window's startTime; if that is also the sentinel, null is
        // returned.
        if (windowPositionUs == -9223372036854775807L) {
            windowPositionUs = window.startTime;
            if (windowPositionUs == -9223372036854775807L) {
                return null;
            }
        }
        int periodIndex = window.count;
        long positionInPeriodUs = window.duration + windowPositionUs;
        TrackSelectionState period1 = getPeriod(periodIndex, period, true);
        // Subtracts period durations until the position fits, a duration is the sentinel, or the
        // window's index field is reached. E.g. count 2, index 4, duration 0, position 25 and
        // periods of 10 give period 4 at 5.
        while (true) {
            long durationUs = period1.durationUs;
            if (durationUs == -9223372036854775807L || positionInPeriodUs < durationUs || periodIndex >= window.index) {
                break;
            }
            positionInPeriodUs -= durationUs;
            periodIndex++;
            period1 = getPeriod(periodIndex, period, true);
        }
        // The uid is read from the passed period after a getPeriod call with setIds true; a null
        // tag throws NullPointerException.
        Object uid = period.tag;
        uid.getClass();
        return Pair.create(uid, positionInPeriodUs);
    }

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }

    public abstract TrackSelectionState getPeriod(int periodIndex, TrackSelectionState period, boolean setIds);

    /**
     * Resolves the uid to an index with getIndexOfPeriod, then fetches that period with ids set.
     */
    public TrackSelectionState getPeriodByUid(Object uid, TrackSelectionState period) {
        return getPeriod(getIndexOfPeriod(uid), period, true);
    }

    public abstract int getIndexOfPeriod(Object uid);

    public abstract MutableState getWindow(int windowIndex, MutableState window, long defaultPositionUs);

    public abstract int getWindowCount();

    public abstract Object getUidOfPeriod(int periodIndex);

    public abstract int getPeriodCount();
}
