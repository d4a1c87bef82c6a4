/*
 * Abstract base; the marker constructor discards its argument and simply calls the no-argument
 * constructor.
 */
package app.lens;

public abstract class AbstractBaseState {
    public AbstractBaseState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public AbstractBaseState() {
    }
}
