package app.lens;

public final class NoOpState8 extends BaseState {

    public static final NoOpState8 INSTANCE = new NoOpState8();

    public NoOpState8() {
        super(null);
    }
}
