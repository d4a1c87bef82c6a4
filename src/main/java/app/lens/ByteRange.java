/*
 * Immutable pair of a long start position and an int length, with one shared empty range at
 * position zero.
 */
package app.lens;

public class ByteRange {
    /**
     * Shared zero-position, zero-length instance that callers can reuse instead of allocating.
     */
    public static final ByteRange EMPTY = new ByteRange(0, 0);
    public final int length;
    public final long position;

    public ByteRange(long position, int length) {
        this.position = position;
        this.length = length;
    }

    public String toString() {
        String simpleName = ByteRange.class.getSimpleName();
        // The capacity is only a sizing hint: the class name, the longer label and 48 more chars
        // for the numbers and separators. StringBuilder grows past it if needed, e.g. output
        // "ByteRange[position=10, length=4]".
        StringBuilder formatted = new StringBuilder(simpleName.length() + 48 + "position=".length());
        formatted.append(simpleName);
        formatted.append("[");
        formatted.append("position=");
        formatted.append(this.position);
        formatted.append(", ");
        formatted.append("length=");
        formatted.append(this.length);
        formatted.append("]");
        return formatted.toString();
    }
}
