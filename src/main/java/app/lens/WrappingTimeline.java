/*
 * Abstract timeline that repeats one child timeline childCount times, where the count comes from
 * the IntValueProvider given as timeline. Every lookup casts this to LoopingMediaSource and reads
 * its timeline2, periodCount and windowCount, so concrete instances must be LoopingMediaSource.
 * Global window and period indices are split into a child index and an index inside the child by
 * dividing by windowCount or periodCount. Period uids are Pairs of the child index and the child's
 * uid. When flatten is set, ordered traversal is turned off and mode 1 is handled as mode 2.
 */
package app.lens;

import android.util.Pair;

public abstract class WrappingTimeline extends MediaTimeline {
    public final boolean flatten;
    /**
     * Cast to IntValueProvider wherever it is used. Its value field bounds child indices when
     * ordered traversal is requested.
     */
    public final SessionMarker timeline;
    /**
     * Read once from the provider at construction. Zero makes the first and last window lookups
     * return -1.
     */
    public final int childCount;

    @Override
    public final int getIndexOfPeriod(Object uid) {
        // Only Pair uids, as built by getUidOfPeriod, can match. Any other uid gives -1.
        if (!(uid instanceof Pair)) {
            return -1;
        }
        Pair pair = (Pair) uid;
        Object first = pair.first;
        Object second = pair.second;
        int childIndex = first instanceof Integer ? ((Integer) first).intValue() : -1;
        if (childIndex == -1) {
            return -1;
        }
        LoopingMediaSource loopingMediaSource = (LoopingMediaSource) this;
        int periodIndex = loopingMediaSource.timeline2.getIndexOfPeriod(second);
        if (periodIndex != -1) {
            // With periodCount 3, a uid (2, u), where u is period 1 of the child, maps to 2*3+1 =
            // 7.
            return (childIndex * loopingMediaSource.periodCount) + periodIndex;
        }
        return -1;
    }

    @Override
    public int getFirstWindowIndex(boolean ordered) {
        if (this.childCount == 0) {
            return -1;
        }
        int childIndex = 0;
        if (this.flatten) {
            ordered = false;
        }
        // In ordered mode, a provider value of 0 or less leaves no valid child, so childIndex is
        // marked -1.
        if (ordered && ((IntValueProvider) this.timeline).value <= 0) {
            childIndex = -1;
        }
        while (true) {
            LoopingMediaSource loopingMediaSource = (LoopingMediaSource) this;
            // Every child is the same timeline2, so if it is empty the loop just steps through the
            // remaining indices until nextWindowIndex gives -1.
            if (!loopingMediaSource.timeline2.isEmpty()) {
                return (childIndex * loopingMediaSource.windowCount) + loopingMediaSource.timeline2.getFirstWindowIndex(ordered);
            }
            childIndex = nextWindowIndex(childIndex, ordered);
            if (childIndex == -1) {
                return -1;
            }
        }
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        LoopingMediaSource loopingMediaSource = (LoopingMediaSource) this;
        int periodCount = loopingMediaSource.periodCount;
        // With periodCount 3, period 7 gives child 2 and inner period 1, so the uid is (2, child
        // uid of period 1).
        int childIndex = periodIndex / periodCount;
        Object childUid = loopingMediaSource.timeline2.getUidOfPeriod(periodIndex - (periodCount * childIndex));
        Integer childIndexValue = Integer.valueOf(childIndex);
        return Pair.create(childIndexValue, childUid);
    }

    @Override
    public final TrackSelectionState getPeriod(int periodIndex, TrackSelectionState period, boolean withTag) {
        LoopingMediaSource loopingMediaSource = (LoopingMediaSource) this;
        int periodCount = loopingMediaSource.periodCount;
        int childIndex = periodIndex / periodCount;
        int windowOffset = loopingMediaSource.windowCount * childIndex;
        loopingMediaSource.timeline2.getPeriod(periodIndex - (periodCount * childIndex), period, withTag);
        // The child's groupIndex is shifted so that it names the global window. With windowCount
        // 2, child 2 adds 4.
        period.groupIndex += windowOffset;
        if (withTag) {
            Integer childIndexValue = childIndex;
            Object tag = period.tag;
            // getClass throws if the child left the tag null when a tag was requested.
            tag.getClass();
            // The tag takes the same (childIndex, child tag) form as the period uid.
            period.tag = Pair.create(childIndexValue, tag);
        }
        return period;
    }

    @Override
    public final TrackSelectionState getPeriodByUid(Object uid, TrackSelectionState period) {
        // Expects uid to be a Pair, and any other type throws ClassCastException.
        Pair pair = (Pair) uid;
        Object first = pair.first;
        Object second = pair.second;
        int childIndex = !(first instanceof Integer) ? -1 : ((Integer) first).intValue();
        LoopingMediaSource loopingMediaSource = (LoopingMediaSource) this;
        int windowOffset = loopingMediaSource.windowCount * childIndex;
        loopingMediaSource.timeline2.getPeriodByUid(second, period);
        period.groupIndex += windowOffset;
        // Stores the full incoming uid as the tag, the same shape getPeriod builds when withTag is
        // true.
        period.tag = uid;
        return period;
    }

    @Override
    public final MutableState getWindow(int windowIndex, MutableState window, long offset) {
        LoopingMediaSource loopingMediaSource = (LoopingMediaSource) this;
        int windowCount = loopingMediaSource.windowCount;
        // With windowCount 2, window 5 gives child 2 and inner window 1. The window's count and
        // index are then raised by periodCount*2 to map child period numbers to global ones.
        int childIndex = windowIndex / windowCount;
        int periodOffset = loopingMediaSource.periodCount * childIndex;
        loopingMediaSource.timeline2.getWindow(windowIndex - (windowCount * childIndex), window, offset);
        Object childIndexValue = childIndex;
        Object value = window.value;
        // The value stays the bare child index when the child's value is UNSET. Otherwise it
        // becomes a Pair of the child index and that value.
        if (!MutableState.UNSET.equals(value)) {
            childIndexValue = Pair.create(childIndexValue, value);
        }
        window.value = childIndexValue;
        window.count += periodOffset;
        window.index += periodOffset;
        return window;
    }

    @Override
    public int getLastWindowIndex(boolean ordered) {
        int childIndex = this.childCount;
        if (childIndex == 0) {
            return -1;
        }
        if (this.flatten) {
            ordered = false;
        }
        // Unordered mode starts at the last child. Ordered mode starts one below the provider
        // value, or at -1 if that value is 0 or less.
        if (!ordered) {
            childIndex--;
        } else {
            childIndex = ((IntValueProvider) this.timeline).value;
            if (childIndex <= 0) {
                childIndex = -1;
            } else {
                childIndex--;
            }
        }
        while (true) {
            LoopingMediaSource loopingMediaSource = (LoopingMediaSource) this;
            if (!loopingMediaSource.timeline2.isEmpty()) {
                return (childIndex * loopingMediaSource.windowCount) + loopingMediaSource.timeline2.getLastWindowIndex(ordered);
            }
            // Steps back one child for each empty result, and going below 0 ends the search with
            // -1.
            if (ordered) {
                ((IntValueProvider) this.timeline).getClass();
                childIndex--;
                if (childIndex < 0) {
                    childIndex = -1;
                }
            } else if (childIndex > 0) {
                childIndex--;
            } else {
                childIndex = -1;
            }
            if (childIndex == -1) {
                return -1;
            }
        }
    }

    /**
     * Gives the following child index, or -1 at the end. The bound is the provider value when
     * ordered and childCount otherwise. With childCount 3, unordered, child 1 gives 2 and child 2
     * gives -1.
     */
    public final int nextWindowIndex(int childIndex, boolean ordered) {
        if (ordered) {
            IntValueProvider intValueProvider = (IntValueProvider) this.timeline;
            if (childIndex + 1 < intValueProvider.value) {
                return childIndex + 1;
            }
            return -1;
        }
        if (childIndex < this.childCount - 1) {
            return childIndex + 1;
        }
        return -1;
    }

    public WrappingTimeline(boolean flatten, SessionMarker timeline) {
        this.flatten = flatten;
        this.timeline = timeline;
        // childCount is fixed here, while ordered lookups reread the provider's value on every
        // call.
        this.childCount = ((IntValueProvider) timeline).getValue();
    }

    @Override
    public int getNextWindowIndex(int windowIndex, int mode, boolean ordered) {
        if (this.flatten) {
            if (mode == 1) {
                mode = 2;
            }
            ordered = false;
        }
        LoopingMediaSource loopingMediaSource = (LoopingMediaSource) this;
        int windowCount = loopingMediaSource.windowCount;
        int childIndex = windowIndex / windowCount;
        int firstWindowInChild = windowCount * childIndex;
        // The child is called with 0 in place of mode 2, so only this method falls back to the
        // first window when the end is passed.
        int nextInChild = loopingMediaSource.timeline2.getNextWindowIndex(windowIndex - firstWindowInChild, mode != 2 ? mode : 0, ordered);
        if (nextInChild != -1) {
            // With windowCount 3, window 4 is child 1, inner window 1. If the child answers 2, the
            // result is 3+2 = 5.
            return firstWindowInChild + nextInChild;
        }
        // When the child has no next window, the search moves to the first window of the next
        // child that is not empty.
        int nextChild = nextWindowIndex(childIndex, ordered);
        while (nextChild != -1) {
            LoopingMediaSource loopingMediaSource2 = (LoopingMediaSource) this;
            if (!loopingMediaSource2.timeline2.isEmpty()) {
                return (nextChild * loopingMediaSource2.windowCount) + loopingMediaSource2.timeline2.getFirstWindowIndex(ordered);
            }
            nextChild = nextWindowIndex(nextChild, ordered);
        }
        // In mode 2, running past the last child returns the first window index. Other modes
        // return -1.
        if (mode == 2) {
            return getFirstWindowIndex(ordered);
        }
        return -1;
    }
}
