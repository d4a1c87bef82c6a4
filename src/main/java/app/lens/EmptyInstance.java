package app.lens;

public final class EmptyInstance extends AbstractLensState {
    public static final EmptyInstance INSTANCE = new EmptyInstance();

    public EmptyInstance() {
        super(null);
    }
}
