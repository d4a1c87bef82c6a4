/*
 * Holds an ObservableSourceProvider, checked for null on construction, and returns it from the
 * Supplier get() call.
 */
package app.lens;

public final class AttachableHolder implements Supplier {

    public final ObservableSourceProvider attachable;

    @Override
    public Object get() {
        return attachable;
    }

    public AttachableHolder(ObservableSourceProvider attachable) {
        Preconditions6.checkParameterNotNull(attachable, "attachable");
        this.attachable = attachable;
    }
}
