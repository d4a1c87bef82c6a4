/*
 * Stateless abstract base; the marker-taking constructor ignores its argument.
 */
package app.lens;

public abstract class AbstractEmptyBase {
    public AbstractEmptyBase() {
    }

    public AbstractEmptyBase(ViewBuilderMarker defaultConstructorMarker) {
        this();
    }
}
