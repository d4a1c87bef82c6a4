package app.lens;

public final class EmptyEffect extends AbstractDefaultState {
    public static final EmptyEffect INSTANCE = new EmptyEffect();

    public EmptyEffect() {
        super(null);
    }
}
