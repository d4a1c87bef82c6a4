/*
 * Shared singleton AbstractComponent3, built by passing null to its superclass.
 */
package app.lens;

public final class EmptyRequest extends AbstractComponent3 {

    public static final EmptyRequest INSTANCE = new EmptyRequest();

    public EmptyRequest() {
        super(null);
    }
}
