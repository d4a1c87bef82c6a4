package app.lens;

public final class EmptyEffect3 extends EffectBase {
    public static final EmptyEffect3 INSTANCE = new EmptyEffect3();

    public EmptyEffect3() {
        super(null);
    }
}
