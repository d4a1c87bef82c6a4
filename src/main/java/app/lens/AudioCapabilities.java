/*
 * Value describing supported encoding codes and a maximum channel count, with equality based on
 * content.
 */
package app.lens;

import java.util.Arrays;

/** Represents the set of audio formats that are supported. */
public final class AudioCapabilities {

  /** Capabilities supporting only encoding 2, with up to 8 channels. */
  public static final AudioCapabilities STEREO =
      new AudioCapabilities(new int[] {2}, 8);

  /** Capabilities supporting encodings 2, 5 and 6, with up to 8 channels. */
  public static final AudioCapabilities SURROUND_5_1 =
      new AudioCapabilities(
          new int[] {2, 5, 6}, 8);

  public final int[] supportedEncodings;
  public final int maxChannelCount;

  /**
   * The encodings are copied and then sorted, so {6, 2, 5} and {2, 5, 6} produce equal objects.
   * Duplicates are kept, and null becomes an empty array. maxChannelCount is stored without a
   * range check.
   */
  public AudioCapabilities(int[] supportedEncodings, int maxChannelCount) {
    if (supportedEncodings != null) {
      this.supportedEncodings = Arrays.copyOf(supportedEncodings, supportedEncodings.length);
      Arrays.sort(this.supportedEncodings);
    } else {
      this.supportedEncodings = new int[0];
    }
    this.maxChannelCount = maxChannelCount;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AudioCapabilities)) {
      return false;
    }
    AudioCapabilities audioCapabilities = (AudioCapabilities) other;
    return Arrays.equals(supportedEncodings, audioCapabilities.supportedEncodings)
        && maxChannelCount == audioCapabilities.maxChannelCount;
  }

  @Override
  public int hashCode() {
    // For STEREO, Arrays.hashCode({2}) = 31*1+2 = 33, so the hash is 8 + 31*33 = 1031.
    return maxChannelCount + 31 * Arrays.hashCode(supportedEncodings);
  }

  @Override
  public String toString() {
    return "AudioCapabilities[maxChannelCount=" + maxChannelCount + ", supportedEncodings="
        + Arrays.toString(supportedEncodings) + "]";
  }

}
