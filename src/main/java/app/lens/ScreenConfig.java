/*
 * Immutable-looking value holding screen zones and two sizes, with equality and hash over all
 * three fields. The zone set is stored by reference, so changing it after construction changes
 * equals and hashCode.
 */
package app.lens;

import java.util.Set;

/**
 * Describes the screen zones and the input and preview sizes of a screen.
 */
public final class ScreenConfig {

  public final Set<UtilityBase> screenZones;
  public final IntPair inputSize;
  public final IntPair previewSize;

  public ScreenConfig(
    Set<? extends UtilityBase> screenZones,
    IntPair inputSize,
    IntPair previewSize) {
    Preconditions6.checkParameter(screenZones, "screenZones");
    Preconditions6.checkParameter(inputSize, "inputSize");
    Preconditions6.checkParameter(previewSize, "previewSize");
    // The raw cast only widens the wildcard type; no copy is made.
    this.screenZones = (Set) screenZones;
    this.inputSize = inputSize;
    this.previewSize = previewSize;
  }

  /**
   * Computes (zonesHash * 31 + inputHash) * 31 + previewHash using IntPair.hash; for example
   * hashes 2, 3 and 5 give (62 + 3) * 31 + 5 = 2020.
   */
  @Override
  public int hashCode() {
    Set zones = this.screenZones;
    int sizeHash = 0;
    int result;
    if (zones != null) {
      result = zones.hashCode();
    } else {
      result = 0;
    }

    result *= 31;
    IntPair size = this.inputSize;
    if (size != null) {
      sizeHash = size.hash;
    }

    sizeHash = (result + sizeHash) * 31;
    size = this.previewSize;
    return sizeHash + (size != null ? size.hash : 0);
  }

  @Override
  public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof ScreenConfig) {
        ScreenConfig other = (ScreenConfig) o;
        // Each field is compared through Preconditions6.areEqual, matching the three fields used
        // by hashCode.
        if (Preconditions6.areEqual(screenZones, other.screenZones)
            && Preconditions6.areEqual(inputSize, other.inputSize)
            && Preconditions6.areEqual(previewSize, other.previewSize)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override public String toString() {
    return "Result(screenZones=" + screenZones + ", inputSize=" + inputSize + ", previewSize="
        + previewSize + ")";
  }
}
