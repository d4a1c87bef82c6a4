/*
 * Data-free state with a shared INSTANCE, passing null to its base.
 */
package app.lens;

public final class DisabledState2 extends AbstractStateBase {
    public static final DisabledState2 INSTANCE = new DisabledState2();
    public DisabledState2() {
        super(null);
    }
}
