/*
 * A shared singleton mode state whose string form is "Create"; it passes null to the base
 * constructor.
 */
package app.lens;

public final class CreateState3 extends ModeState {
    public static final CreateState3 INSTANCE = new CreateState3();

    public CreateState3() {
        super(null);
    }

    @Override
    public String toString() {
        return "Create";
    }
}
