/*
 * Exposes one fixed cue list as a single-entry index: size is 1, time lookups return -1, every
 * index maps to time 0, and cuesAt returns the same list for any position.
 */
package app.lens;

import java.util.List;

public final class StaticTransitionProvider implements TrackIndex {

  public final List<TextCue> transitions;

  public StaticTransitionProvider(List<TextCue> transitions) {
    this.transitions = transitions;
  }

  @Override
  public int size() {
    return 1;
  }

  @Override
  public int indexForTime(long positionUs) {
    return -1;
  }

  @Override
  public long timeForIndex(int index) {
    return 0L;
  }

  @Override
  public List<TextCue> cuesAt(long positionUs) {
    return transitions;
  }
}
