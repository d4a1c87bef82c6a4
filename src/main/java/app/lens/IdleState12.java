/*
 * Stateless singleton component; its constructor passes null to the parent.
 */
package app.lens;

public final class IdleState12 extends AbstractBaseComponent {
    public static final IdleState12 INSTANCE = new IdleState12();

    public IdleState12() {
        super(null);
    }
}
