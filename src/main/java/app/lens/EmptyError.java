package app.lens;

public final class EmptyError extends ComponentBase {
    public static final EmptyError INSTANCE = new EmptyError();

    public EmptyError() {
        super(null);
    }
}
