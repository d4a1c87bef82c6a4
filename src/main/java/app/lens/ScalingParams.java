/*
 * Pair of int resource ids for item width and item spacing, with field-wise equality, hash and
 * text.
 */
package app.lens;

public final class ScalingParams {
    public final int itemWidthRes;
    public final int itemSpacingRes;

    public ScalingParams(int itemWidthRes, int itemSpacingRes) {
        this.itemWidthRes = itemWidthRes;
        this.itemSpacingRes = itemSpacingRes;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            // instanceof suffices because the class is final.
            if (obj instanceof ScalingParams) {
                ScalingParams scalingAnimation = (ScalingParams) obj;
                if (this.itemWidthRes == scalingAnimation.itemWidthRes && this.itemSpacingRes == scalingAnimation.itemSpacingRes) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: width 3 and spacing 4 hash to 3 * 31 + 4 = 97.
        return (this.itemWidthRes * 31) + this.itemSpacingRes;
    }

    public String toString() {
        return "ScalingAnimation(itemWidthRes=" + this.itemWidthRes + ", itemSpacingRes=" + this.itemSpacingRes + ")";
    }
}
