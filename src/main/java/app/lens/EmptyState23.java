/*
 * AbstractBaseC subclass with a shared EMPTY instance; it passes null to its superclass.
 */
package app.lens;

public final class EmptyState23 extends AbstractBaseC {
    public static final EmptyState23 EMPTY = new EmptyState23();

    public EmptyState23() {
        super(null);
    }
}
