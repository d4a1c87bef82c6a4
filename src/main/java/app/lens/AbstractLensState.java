/*
 * Abstract state on the lifecycle base that passes null upward; the marker constructor delegates
 * to it.
 */
package app.lens;

public abstract class AbstractLensState extends AbstractLifecycleBase {
    public AbstractLensState() {
        super(null);
    }

    public AbstractLensState(ConstructorMarker marker) {
        this();
    }
}
