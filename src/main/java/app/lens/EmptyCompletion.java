package app.lens;

public final class EmptyCompletion extends BaseComponent3 {

    public static final EmptyCompletion INSTANCE = new EmptyCompletion();

    public EmptyCompletion() {
        super(null);
    }
}
