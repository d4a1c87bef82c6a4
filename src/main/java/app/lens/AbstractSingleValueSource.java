/*
 * Abstract shared-state base whose marker constructor simply delegates to the no-argument one.
 */
package app.lens;

public abstract class AbstractSingleValueSource<T> extends AbstractSharedState<T> {

    public AbstractSingleValueSource() {
    }

    public AbstractSingleValueSource(ConstructorMarker marker) {
        this();
    }
}
