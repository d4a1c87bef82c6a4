package app.lens;

public final class IdleState2 extends BaseOptions2 {
    public static final IdleState2 INSTANCE = new IdleState2();

    public IdleState2() {
        super(null);
    }
}
