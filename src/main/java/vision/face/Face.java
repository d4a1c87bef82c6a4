/*
 * Immutable value holding a face's bounding box as a float origin and size. It rejects negative
 * sizes at construction and compares boxes field by field.
 */
package vision.face;

/**
 * Bounding box of a detected face.
 */
public final class Face {

    private final float x;
    private final float y;
    private final float width;
    private final float height;

    public Face(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        // The negated form also rejects NaN, because any comparison with NaN is false, while the
        // origin may be negative. The fields are set first, but the throw means no instance is
        // returned.
        if (!(width >= 0 && height >= 0)) {
            String message = "Bad face bounding box. " +
                "Origin: [" + x + " " + y + "], " +
                "size: [" + width + " " + height + "]";
            throw new IllegalArgumentException(message.toString());
        }
    }

    public final float getHeight() {
        return this.height;
    }

    public final float getWidth() {
        return this.width;
    }

    public final float getX() {
        return this.x;
    }

    public final float getY() {
        return this.y;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Face)) return false;
        Face face = (Face) o;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f. This matches
        // the floatToIntBits values that hashCode uses, so equal boxes always hash equally.
        return Float.compare(this.x, face.x) == 0 && Float.compare(this.y, face.y) == 0 && Float.compare(this.width, face.width) == 0 && Float.compare(this.height, face.height) == 0;
    }

    @Override
    public int hashCode() {
        int result = Float.floatToIntBits(this.x);
        result = result * 31 + Float.floatToIntBits(this.y);
        result = result * 31 + Float.floatToIntBits(this.width);
        result = result * 31 + Float.floatToIntBits(this.height);
        return result;
    }

    @Override
    public String toString() {
        return "Face(x=" + this.x + ", y=" + this.y + ", width=" + this.width + ", height=" + this.height + ")";
    }

}
