/*
 * Zone whose equality and hash use only bottomLeftY and topRightY; the enabled flag and both x
 * values are not stored. hashCode and toString use the fixed values -1.0f and 1.0f for the x
 * values and report isEnabled=true.
 */
package app.lens;

public final class TopBarZone extends UtilityBase {

  public final float bottomLeftY;

  public final float topRightY;

  public TopBarZone(
      boolean isEnabled, float bottomLeftX, float bottomLeftY, float topRightX, float topRightY) {
    // Passes null to UtilityBase; only the two y values are kept.
    super(null);
    this.bottomLeftY = bottomLeftY;
    this.topRightY = topRightY;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TopBarZone)) return false;
    TopBarZone topBar = (TopBarZone) o;

    if (Float.compare(bottomLeftY, topBar.bottomLeftY) != 0 ||
        Float.compare(topRightY, topBar.topRightY) != 0)
      return false;

    return true;
  }

  @Override public int hashCode() {
    // Starts the hash from the fixed -1.0f and 1.0f, so two zones with equal y values hash alike
    // whatever x values were given, consistent with equals.
    int result = 31 + Float.floatToIntBits(-1.0f);
    result = 31 * result + Float.floatToIntBits(bottomLeftY);
    result = 31 * result + Float.floatToIntBits(1.0f);
    result = 31 * result + Float.floatToIntBits(topRightY);
    return result;
  }

  @Override public String toString() {
    return "TopBar(isEnabled=true, bottomLeftX=" +
        -1.0f +
        ", bottomLeftY=" +
        bottomLeftY +
        ", topRightX=" +
        1.0f +
        ", topRightY=" +
        topRightY +
        ')'; }
}
