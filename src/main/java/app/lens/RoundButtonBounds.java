/*
 * Immutable value holding the corner coordinates of a round button's bounds. equals and hashCode
 * use exactly the four floats, and toString lists bottom-left x and y, then top-right x and y.
 */
package app.lens;

public final class RoundButtonBounds extends UtilityBase {

    public final float bottomLeftX;
    public final float bottomLeftY;
    public final float topRightX;
    public final float topRightY;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RoundButton(");
        sb.append("isEnabled=").append(true).append(", ");
        sb.append("bottomLeftX=").append(bottomLeftX).append(", ");
        sb.append("bottomLeftY=").append(bottomLeftY).append(", ");
        sb.append("topRightX=").append(topRightX).append(", ");
        sb.append("topRightY=").append(topRightY);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // Starts at 1 and folds in each field as result*31 + bits; for example, all-zero
        // coordinates give 923521, which is 31 to the fourth power.
        int result = 1;
        // floatToIntBits keeps hashCode consistent with Float.compare in equals: NaN matches NaN,
        // and 0.0f and -0.0f hash apart.
        result = result * 31 + Float.floatToIntBits(this.bottomLeftX);
        result = result * 31 + Float.floatToIntBits(this.bottomLeftY);
        result = result * 31 + Float.floatToIntBits(this.topRightX);
        return result * 31 + Float.floatToIntBits(this.topRightY);
    }

    @Override
    public final boolean equals(Object o) {
        // Float.compare is used instead of == so that NaN coordinates compare equal and signed
        // zeros differ.
        return this == o || ((o instanceof RoundButtonBounds)
                && Float.compare(bottomLeftX, ((RoundButtonBounds) o).bottomLeftX) == 0
                && Float.compare(this.bottomLeftY, ((RoundButtonBounds) o).bottomLeftY) == 0
                && Float.compare(this.topRightX, ((RoundButtonBounds) o).topRightX) == 0
                && Float.compare(topRightY, ((RoundButtonBounds) o).topRightY) == 0);
    }

    public RoundButtonBounds(boolean isOpaque, float bottomLeftX, float bottomLeftY, float topRightX, float topRightY) {
        super(null);
        this.bottomLeftX = bottomLeftX;
        this.bottomLeftY = bottomLeftY;
        this.topRightX = topRightX;
        this.topRightY = topRightY;
    }
}
