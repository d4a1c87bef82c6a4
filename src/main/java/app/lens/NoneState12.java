/*
 * Singleton state with no payload that passes null to its base.
 */
package app.lens;

public final class NoneState12 extends BaseState {
    public static final NoneState12 INSTANCE = new NoneState12();

    public NoneState12() {
        super(null);
    }
}
