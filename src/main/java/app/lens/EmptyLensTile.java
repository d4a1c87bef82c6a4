/*
 * A contentless AbstractBaseMessage, with one shared instance in INSTANCE, built by passing null
 * to the base.
 */
package app.lens;

public final class EmptyLensTile extends AbstractBaseMessage {
    public static final EmptyLensTile INSTANCE = new EmptyLensTile();

    public EmptyLensTile() {
        super(null);
    }
}
