package app.lens;

public final class NoopEffect extends AbstractBase7 {
    public static final NoopEffect INSTANCE = new NoopEffect();

    public NoopEffect() {
        super(null);
    }
}
