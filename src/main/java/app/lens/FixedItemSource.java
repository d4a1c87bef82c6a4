/*
 * A TrackIndex with one fixed list of cues, which cuesAt returns for any time; its index methods
 * return constants.
 */
package app.lens;

import java.util.List;

public final class FixedItemSource implements TrackIndex {
    public final List<TextCue> items;

    public FixedItemSource(List<TextCue> items) {
        this.items = items;
    }

    @Override
    public int size() {
        return 1;
    }

    @Override
    public int indexForTime(long timeUs) {
        return -1;
    }

    @Override
    public long timeForIndex(int index) {
        return 0L;
    }

    @Override
    public List<TextCue> cuesAt(long timeUs) {
        return this.items;
    }
}
