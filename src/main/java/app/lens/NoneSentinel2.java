package app.lens;

public final class NoneSentinel2 extends BaseLayerCompat {
    public static final NoneSentinel2 INSTANCE;

    public NoneSentinel2() {
        super(null);
    }

    static {
        NoneSentinel2 instance = new NoneSentinel2();
        INSTANCE = instance;
    }
}
