/*
 * Shared singleton AbstractPolicy, built by passing null to its superclass.
 */
package app.lens;

public final class EmptyPolicy extends AbstractPolicy {

    public static final EmptyPolicy INSTANCE = new EmptyPolicy();

    public EmptyPolicy() {
        super(null);
    }
}
