/*
 * Stateless empty-holder state shared through one instance created at class load.
 */
package app.lens;

public final class IdleState15 extends BaseEmptyHolder {
    public IdleState15() {
        super(null);
    }

    public static final IdleState15 INSTANCE;

    static {
        INSTANCE = new IdleState15();
    }
}
