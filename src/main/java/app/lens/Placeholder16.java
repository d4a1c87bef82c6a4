/*
 * Stateless placeholder state with one shared instance, built with a null superclass argument.
 */
package app.lens;

public final class Placeholder16 extends BaseState {
    public static final Placeholder16 INSTANCE = new Placeholder16();

    public Placeholder16() {
        super(null);
    }
}
