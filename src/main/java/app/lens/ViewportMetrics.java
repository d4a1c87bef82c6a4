/*
 * Mutable holder of position, size and orientation integers, with no behavior.
 */
package app.lens;

public final class ViewportMetrics {

    public int x;

    public int y;

    public int width;

    public int height;

    public int orientation;
}
