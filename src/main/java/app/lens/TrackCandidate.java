/*
 * Ranks a track for selection. The constructor works out support, language match, default flag,
 * size, bitrate, a limits check and the first matching system language. compareTo orders
 * candidates so that a greater result means a better track. The criteria are tried in a fixed
 * order and the first difference decides: support, match score, limits, bitrate when snapshots are
 * enabled, default flag, system language position and score, then size and bitrate.
 */
package app.lens;

import com.belrorix.camerakit.internal.CameraOptions;
import com.belrorix.camerakit.internal.ParcelUtils;
import com.belrorix.camerakit.internal.TrackInfo;

/** A track ranked against other tracks when selecting the best one. */
public final class TrackCandidate implements Comparable<TrackCandidate> {

  public final CameraOptions parameters;
  public final String language;
  public final boolean isSupported;
  public final int matchScore;
  public final boolean isDefault;
  public final int width;
  public final int height;
  public final int bitrate;
  public final boolean withinLimits;
  public final int languageIndex;
  public final int languageScore;

  @Override
  public int compareTo(TrackCandidate other) {
    int sign = 1;
    if (this.isSupported != other.isSupported) {
      return !this.isSupported ? -1 : sign;
    }
    if (this.matchScore != other.matchScore) {
      return FormatSelector.compareInts(this.matchScore, other.matchScore);
    }
    if (this.withinLimits != other.withinLimits) {
      return !this.withinLimits ? -1 : sign;
    }
    // With snapshots enabled, a positive difference from diffIfBothSet ranks this candidate lower.
    if (parameters.enableSnapshots) {
      int bitrateDiff = FormatSelector.diffIfBothSet(this.bitrate, other.bitrate);
      if (bitrateDiff != 0) {
        return bitrateDiff > 0 ? -1 : sign;
      }
    }
    if (this.isDefault != other.isDefault) {
      return !this.isDefault ? -1 : sign;
    }
    if (this.languageIndex != other.languageIndex) {
      // Negated so an earlier position in the system language list ranks higher; MAX_VALUE,
      // meaning no match, ranks last.
      return -FormatSelector.compareInts(this.languageIndex, other.languageIndex);
    }
    if (this.languageScore != other.languageScore) {
      return FormatSelector.compareInts(this.languageScore, other.languageScore);
    }
    // From here on, size and bitrate count upward only for candidates that are within limits and
    // supported; otherwise the sign flips so the smaller one wins.
    if (!this.withinLimits || !this.isSupported) {
      sign = -1;
    }
    int result;
    if (this.width == other.width) {
      if (this.height == other.height) {
        // Equal width and height with different languages return 0, so bitrate breaks the tie only
        // when the languages match.
        if (!ParcelUtils.equal(this.language, other.language)) {
          return 0;
        }
        result = FormatSelector.compareInts(this.bitrate, other.bitrate);
      } else {
        result = FormatSelector.compareInts(this.height, other.height);
      }
    } else {
      result = FormatSelector.compareInts(this.width, other.width);
    }
    return sign * result;
  }

  public TrackCandidate(TrackInfo format, CameraOptions parameters, int formatSupport) {
    this.parameters = parameters;
    this.language = FormatSelector.normalizeLanguage(format.language);
    int bestScore = 0;
    this.isSupported = FormatSelector.isFormatHandled(formatSupport, false);
    this.matchScore = FormatSelector.getLanguageScore(format, parameters.preferredLanguage, false);
    // Bit 1 of selectionFlags marks the default track.
    this.isDefault = (format.selectionFlags & 1) != 0;
    this.width = format.width;
    this.height = format.height;
    this.bitrate = format.bitrate;
    // A value of -1 passes its part of the check; for example, bitrate 500 with maxExposure 400
    // fails it.
    this.withinLimits =
        (this.bitrate == -1 || this.bitrate <= parameters.maxExposure)
            && (this.width == -1 || this.width <= parameters.minExposure);
    String[] preferredLanguages = ParcelUtils.getSystemLanguageCodes();
    int bestIndex = Integer.MAX_VALUE;
    // Stops at the first system language with a positive score; if none matches, the index stays
    // MAX_VALUE and the score stays 0.
    for (int i = 0; i < preferredLanguages.length; i++) {
      int score = FormatSelector.getLanguageScore(format, preferredLanguages[i], false);
      if (score > 0) {
        bestIndex = i;
        bestScore = score;
        break;
      }
    }
    this.languageIndex = bestIndex;
    this.languageScore = bestScore;
  }
}
