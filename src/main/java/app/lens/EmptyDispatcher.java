/*
 * Shared singleton AbstractLensSupport, built by passing null to its superclass.
 */
package app.lens;

public final class EmptyDispatcher extends AbstractLensSupport {

    public static final EmptyDispatcher INSTANCE = new EmptyDispatcher();

    public EmptyDispatcher() {
        super(null);
    }
}
