/*
 * Immutable session event carrying an update interval in milliseconds and a distance filter in
 * meters, with value equality over both fields.
 */
package app.lens;

public final class StartUpdating extends AbstractSessionEvent {

  public final long updateIntervalMillis;
  public final float distanceFilterMeters;

  public StartUpdating(long updateIntervalMillis, float distanceFilterMeters) {
    super(null);
    this.updateIntervalMillis = updateIntervalMillis;
    this.distanceFilterMeters = distanceFilterMeters;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other instanceof StartUpdating) {
      StartUpdating that = (StartUpdating) other;
      // Float.compare treats NaN as equal to NaN and 0.0f as distinct from -0.0f, which matches
      // Float.hashCode, so equal events hash alike.
      return this.updateIntervalMillis == that.updateIntervalMillis
          && Float.compare(this.distanceFilterMeters, that.distanceFilterMeters) == 0;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Combines the two field hashes as the long hash times 31 plus the float hash; int overflow
    // simply wraps.
    return (Long.valueOf(updateIntervalMillis).hashCode() * 31)
        + Float.valueOf(distanceFilterMeters).hashCode();
  }

  @Override
  public String toString() {
    return "StartUpdating(updateIntervalMillis=" + updateIntervalMillis +
        ", distanceFilterMeters=" + distanceFilterMeters + ")";
  }
}
