/*
 * Shared IdleState instance; the constructor passes null to its parent.
 */
package app.lens;

public final class IdleState extends AbstractBaseScope {
    public static final IdleState INSTANCE = new IdleState();

    public IdleState() {
        super(null);
    }
}
