/*
 * Passes a (progress, playback state) pair only while the state is PlayingState2 and progress is
 * above endPosition minus 0.01. Example: with end 1.0, it accepts 0.995 and rejects 0.98.
 */
package app.lens;

import com.belrorix.camerakit.internal.wq8;

public final class NearEndProgressFilter<T> implements Predicate {
  public static final NearEndProgressFilter INSTANCE = new NearEndProgressFilter<>();

  @Override
  public boolean accept(Object o) {
    wq8 pair = (wq8) o;
    Preconditions6.checkParameterNotNull(pair, "<name for destructuring parameter 0>");
    Float currentProgress = (Float) pair.l;
    PlaybackState playingState = (PlaybackState) pair.m;
    return playingState instanceof PlayingState2
        && currentProgress.floatValue()
        > ((PlayingState2) playingState).endPosition - 0.01;
  }
}
