/*
 * Value object holding a single float position; equality, hashing and text all depend on that
 * position alone.
 */
package app.lens;

public final class SelectPosition extends NotTranslatedBase {

    public final float position;

    public SelectPosition(float f) {
        super(null);
        this.position = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SelectPosition) {
                // Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, which
                // agrees with floatToIntBits in hashCode.
                if (Float.compare(this.position, ((SelectPosition) obj).position) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.position);
    }

    @Override
    public final String toString() {
        return "SelectPosition(position=" + this.position + ")";
    }
}
