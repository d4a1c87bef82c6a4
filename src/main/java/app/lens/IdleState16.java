/*
 * Singleton UI view state that passes null to its AbstractUiView superclass.
 */
package app.lens;

public final class IdleState16 extends AbstractUiView {
    public static final IdleState16 INSTANCE = new IdleState16();

    public IdleState16() {
        super(null);
    }

}
