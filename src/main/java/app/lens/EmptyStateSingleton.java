package app.lens;

public final class EmptyStateSingleton extends ContextBase4 {
    public static final EmptyStateSingleton instance = new EmptyStateSingleton();

    public EmptyStateSingleton() {
        super(null);
    }
}
