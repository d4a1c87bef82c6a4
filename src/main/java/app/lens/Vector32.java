/*
 * Mutable three-component vector of doubles. The static helpers write their result into a
 * destination vector, and the instance methods change the vector in place.
 */
package app.lens;

public class Vector32 {

    public double x;
    public double y;
    public double z;

    public Vector32() {
    }

    public Vector32(double x, double y, double z) {
        set(x, y, z);
    }

    public static double dot(Vector32 u, Vector32 v) {
        return u.x * v.x + u.y * v.y + u.z * v.z;
    }

    /**
     * All three components are computed before set is called, so dst may be u or v itself.
     */
    public static void cross(Vector32 u, Vector32 v, Vector32 dst) {
        dst.set(u.y * v.z - u.z * v.y, u.z * v.x - u.x * v.z, u.x * v.y - u.y * v.x);
    }

    /**
     * The differences are computed before set is called, so dst may be a or b itself.
     */
    public static void subtract(Vector32 a, Vector32 b, Vector32 dst) {
        dst.set(a.x - b.x, a.y - b.y, a.z - b.z);
    }

    /**
     * Get magnitude.
     *
     * @return The magnitude.
     */
    public double length() {
        return Math.sqrt(x * x + y * y + z * z);
    }

    public void scale(double factor) {
        x *= factor;
        y *= factor;
        z *= factor;
    }

    public void set(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Any index other than 0 or 1 writes z, so 2, 5 and -1 all set z.
     */
    public void setComponent(int i, double val) {
        if (i == 0) x = val;
        else if (i == 1) y = val;
        else z = val;
    }

    public void copyFrom(Vector32 vector) {
        x = vector.x;
        y = vector.y;
        z = vector.z;
    }

    /**
     * A zero vector stays zero; any other vector has each component divided by its length, so (3,
     * 4, 0) becomes (0.6, 0.8, 0).
     */
    public void normalize() {
        double length = this.length();
        // Avoid division by 0
        if (length != 0) {
            scale(1 / length);
        }
    }

    public void zero() {
        z = y = x = 0;
    }

    @Override
    public String toString() {
        // Each component is printed with a sign and six decimal places; for example, 1.5 prints as
        // +1.500000.
        return String.format("%+05f %+05f %+05f", x, y, z);
    }
}
