/*
 * Value object recording whether hiding is animated. Equality, hash and text form depend only on
 * animate.
 */
package app.lens;

public final class Hidden extends AbstractSchemaBuilder {
    public final boolean animate;

    /**
     * Ignores its argument and returns this same instance.
     */
    @Override
    public Object apply(Object ignored) {
        return this;
    }

    public Hidden(boolean animate) {
        super(null);
        this.animate = animate;
    }

    /**
     * Bit 1 of defaults means animate was not supplied, and animate is then forced to false. For
     * example, defaults=1 gives Hidden(false) whatever animate was passed. The marker argument is
     * unused.
     */
    public Hidden(boolean animate, int defaults, ConstructorMarker marker) {
        this((defaults & 1) != 0 ? false : animate);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Hidden) {
                Hidden other = (Hidden) o;
                if (animate == other.animate) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int value = this.animate ? 1 : 0;
        return value != 0 ? 1 : value;
    }

    @Override
    public String toString() {
        return "Hidden(animate=" + animate + ")";
    }
}
