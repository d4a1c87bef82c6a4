package app.lens;

/** A {@link TimeZoneInfo} with a fixed duration and a single seek point. */
public class FixedSeekMap implements TimeZoneInfo {

  public final long durationUs;
  public final Pair2 seekMap;

  /** Creates a new instance with the duration and a seek point starting at 0. */
  public FixedSeekMap(long durationUs) {
    this(durationUs, /* startPosition= */ 0);
  }

  /** Creates a new instance with the duration and a single seek point of (0, startPosition). */
  public FixedSeekMap(long durationUs, long startPosition) {
    this.durationUs = durationUs;
    this.seekMap =
        new Pair2(
            startPosition == 0
                ? PlaybackPosition2.ZERO
                : new PlaybackPosition2(0, startPosition));
  }

  /**
   * Not seekable, yet getSeekPoints still returns the single fixed point.
   */
  @Override
  public boolean isSeekable() {
    return false;
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

  /**
   * Ignores timeUs: every time maps to the one point built in the constructor.
   */
  @Override
  public Pair2 getSeekPoints(long timeUs) {
    return seekMap;
  }
}
