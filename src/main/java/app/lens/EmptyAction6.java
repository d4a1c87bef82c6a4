package app.lens;

public final class EmptyAction6 extends BaseConfig2 {
    public static final EmptyAction6 INSTANCE = new EmptyAction6();

    public EmptyAction6() {
        super(null);
    }
}
