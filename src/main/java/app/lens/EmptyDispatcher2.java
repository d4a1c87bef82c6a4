package app.lens;

public final class EmptyDispatcher2 extends BaseDispatcher {
    public static final EmptyDispatcher2 INSTANCE = new EmptyDispatcher2();

    public EmptyDispatcher2() {
        super(null);
    }
}
