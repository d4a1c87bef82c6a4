/*
 * Immutable value type for bitmap width, height, downsampling and z74 quality, with value-based
 * equals, hashCode and toString. A second constructor fills in chosen arguments with defaults
 * selected by a bit mask.
 */
package app.lens;

import com.belrorix.camerakit.internal.z74;

public final class BitmapConfig {
    public final int width;
    public final int height;
    public final boolean aggressiveDownsample;
    public final z74 quality;

    static {
        // Applies the constructor's quality check to z74.ORIGINAL, the default quality, when the
        // class initializes.
        Preconditions.checkParameter(z74.ORIGINAL, "quality");
    }

    public BitmapConfig(int width, int height, boolean aggressiveDownsample, z74 quality) {
        Preconditions.checkParameter(quality, "quality");
        this.width = width;
        this.height = height;
        this.aggressiveDownsample = aggressiveDownsample;
        this.quality = quality;
    }

    // Default-argument constructor: each set bit of defaultsMask selects the default for one parameter.
    public BitmapConfig(int width, int height, boolean aggressiveDownsample, z74 quality, int defaultsMask, ViewBuilderMarker marker) {
        // Defaults are -1 for width and height, false for downsampling and z74.ORIGINAL for
        // quality. For example, mask 3 (bits 1 and 2) with width 640 and height 480 gives width -1
        // and height -1, and keeps the passed downsampling flag and quality.
        this((defaultsMask & 1) != 0 ? -1 : width, (defaultsMask & 2) != 0 ? -1 : height, (defaultsMask & 4) != 0 ? false : aggressiveDownsample, (defaultsMask & 8) != 0 ? z74.ORIGINAL : quality);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof BitmapConfig) {
            BitmapConfig bitmapConfig = (BitmapConfig) other;
            // All four fields take part, the same set hashCode uses, so equal configs produce
            // equal hashes.
            if (this.width == bitmapConfig.width && this.height == bitmapConfig.height && this.aggressiveDownsample == bitmapConfig.aggressiveDownsample && Preconditions.areEqual(this.quality, bitmapConfig.quality)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Uses a 31-multiplier hash. For width 2, height 3 and no downsampling: (2*31+3)*31 =
        // 2015, then (2015+0)*31 = 62465, then the quality's hash is added (0 when quality is
        // null).
        int result = ((this.width * 31) + this.height) * 31;
        int result2 = this.aggressiveDownsample ? 1 : 0;
        int result3 = (result + result2) * 31;
        z74 quality = this.quality;
        return result3 + (quality != null ? quality.hashCode() : 0);
    }

    public final String toString() {
        return "BitmapConfig(width=" + this.width + ", height=" + this.height + ", aggressiveDownsample=" + this.aggressiveDownsample + ", quality=" + this.quality + ")";
    }
}
