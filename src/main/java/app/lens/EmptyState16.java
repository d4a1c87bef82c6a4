package app.lens;

public final class EmptyState16 extends BaseState {

    public static final EmptyState16 INSTANCE = new EmptyState16();


    public EmptyState16() {
        super(null);
    }
}
