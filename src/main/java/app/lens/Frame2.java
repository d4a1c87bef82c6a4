/*
 * Immutable rectangle holding left, top, right and bottom floats, with equality, hashing and text
 * form built from all four.
 */
package app.lens;

public final class Frame2 extends AbstractBaseScope {
    public final float bottom;
    public final float left;
    public final float right;
    public final float top;

    /**
     * Arguments are taken in left, top, right, bottom order.
     */
    public Frame2(float f, float f2, float f3, float f4) {
        super(null);
        this.left = f;
        this.top = f2;
        this.right = f3;
        this.bottom = f4;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Frame2)) {
            return false;
        }
        Frame2 frame2 = (Frame2) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which keeps
        // equals in step with the floatToIntBits hash below.
        if (Float.compare(this.left, frame2.left) == 0 && Float.compare(this.top, frame2.top) == 0 && Float.compare(this.right, frame2.right) == 0 && Float.compare(this.bottom, frame2.bottom) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (((((Float.floatToIntBits(this.left) * 31) + Float.floatToIntBits(this.top)) * 31) + Float.floatToIntBits(this.right)) * 31) + Float.floatToIntBits(this.bottom);
    }

    @Override
    public String toString() {
        return "Frame(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ")";
    }
}
