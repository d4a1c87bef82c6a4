/*
 * An empty class with only a public no-argument constructor and no state.
 */
package app.lens;

public final class PlaceholderHolder6 {
    public PlaceholderHolder6() {
    }
}
