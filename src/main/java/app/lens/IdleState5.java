/*
 * Shared INSTANCE of a field-less state; constructor passes null upward.
 */
package app.lens;

public final class IdleState5 extends AbstractConfigBase {

    public static final IdleState5 INSTANCE = new IdleState5();

    public IdleState5() {
        super(null);
    }

}
