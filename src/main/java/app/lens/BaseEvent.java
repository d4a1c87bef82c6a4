/*
 * Abstract event base that passes null to its parent; the marker constructor delegates.
 */
package app.lens;

public abstract class BaseEvent extends BaseComponent5 {
    public BaseEvent() {
        super(null);
    }

    public BaseEvent(ViewBuilderMarker marker) {
        this();
    }

}
