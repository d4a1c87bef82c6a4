/*
 * Parses a request value into an orientation by case-insensitive name match, falling back to
 * HORIZONTAL when nothing matches.
 */
package app.lens;

import com.belrorix.camerakit.internal.Orientation;

/** Translates request value to the camera orientation. */
public final class OrientationParser {

  public final Orientation parse(String value) {
    Preconditions6.checkNotNull(value, "value");
    Orientation[] orientations = Orientation.values();
    int index = 0;
    while (true) {
      Orientation match;
      // Only the first two Orientation constants are checked, so a value that names any later
      // constant also falls back to HORIZONTAL.
      if (index < 2) {
        match = orientations[index];
        if (!Strings.equalsIgnoreCase(match.name(), value, true)) {
          index++;
          continue;
        }
      } else {
        match = null;
      }
      return match == null ? Orientation.HORIZONTAL : match;
    }
  }
}
