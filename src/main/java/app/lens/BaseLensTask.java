/*
 * Abstract task base that passes null to its parent; the marker constructor ignores its argument.
 */
package app.lens;

public abstract class BaseLensTask extends BaseLensComponent2 {
    public BaseLensTask() {
        super(null);
    }

    public BaseLensTask(ViewBuilderMarker marker) {
        this();
    }
}
