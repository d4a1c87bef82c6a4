/*
 * Interface for a time-indexed set of text cues: a count, the time at an index, the index for a
 * time, and the cues for a time.
 */
package app.lens;

import java.util.List;

public interface TrackIndex {
    int size();

    long timeForIndex(int i);

    int indexForTime(long timeUs);
  
    List<TextCue> cuesAt(long timeUs);
  
}
