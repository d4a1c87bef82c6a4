package app.lens;

public final class IdleState18 extends DefaultBase2 {
    public static final IdleState18 INSTANCE = new IdleState18();

    public IdleState18() {
        super(null);
    }
}
