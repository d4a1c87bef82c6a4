/*
 * Abstract task that exposes its current state through getState; the marker constructor only
 * delegates.
 */
package app.lens;

public abstract class LensTask {
    public LensTask() {
    }

    public LensTask(ViewBuilderMarker marker) {
        this();
    }

    public abstract BaseOptions2 getState();
}
