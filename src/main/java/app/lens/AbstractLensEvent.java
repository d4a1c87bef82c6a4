/*
 * Abstract event base. Both constructors pass null upward, and the marker argument is ignored.
 */
package app.lens;

public abstract class AbstractLensEvent extends EventBase {
    public AbstractLensEvent() {
        super(null);
    }

    public AbstractLensEvent(ViewBuilderMarker marker) {
        this();
    }
}
