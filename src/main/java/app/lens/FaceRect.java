/*
 * Immutable float rectangle with value-based equals, hashCode and toString over x, y, width and
 * height.
 */
package app.lens;

public final class FaceRect {
    public final float x;
    public final float y;
    public final float width;
    public final float height;

    public FaceRect(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FaceRect) {
                FaceRect rect = (FaceRect)other;
                // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from
                // -0.0f; this matches the floatToIntBits values used in hashCode.
                if (Float.compare(this.x, rect.x) == 0 && Float.compare(this.y, rect.y) == 0 && Float.compare(this.width, rect.width) == 0 && Float.compare(this.height, rect.height) == 0) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        int xBits = Float.floatToIntBits(this.x);
        int yBits = Float.floatToIntBits(this.y);
        int widthBits = Float.floatToIntBits(this.width);
        // The fields are combined in the order x, y, width, height with multiplier 31; for
        // example, bit values 1, 2, 3 and 4 give ((1 * 31 + 2) * 31 + 3) * 31 + 4 = 31810.
        return (((xBits * 31 + yBits) * 31 + widthBits) * 31 + Float.floatToIntBits(this.height));
    }

    public String toString() {
        // The text form is labelled Face rather than with the class name.
        return "Face(x=" + this.x + ", y=" + this.y + ", width=" + this.width + ", height=" + this.height + ")";
    }
}
