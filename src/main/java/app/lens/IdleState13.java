package app.lens;

/**
 * Singleton BaseConfigHolder state, reached through INSTANCE and built with super(null).
 */
public final class IdleState13 extends BaseConfigHolder {

    public static final IdleState13 INSTANCE = new IdleState13();

    public IdleState13() {
        super(null);
    }
}
