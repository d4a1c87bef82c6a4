/*
 * Abstract base with two empty constructors; the argument form ignores its entry.
 */
package app.lens;

public abstract class AbstractBase11 {
    public AbstractBase11() {
    }

    public AbstractBase11(ViewBuilderMarker entry) {
        this();
    }
}
