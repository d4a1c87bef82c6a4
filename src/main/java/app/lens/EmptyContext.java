package app.lens;

public final class EmptyContext extends DelegateBase {

    public static final EmptyContext INSTANCE = new EmptyContext();

    public EmptyContext() {
        super(null);
    }
}
