package app.lens;

public final class EmptyBaseHolder2 extends ShowStateBase {
    public static final EmptyBaseHolder2 INSTANCE = new EmptyBaseHolder2();

    public EmptyBaseHolder2() {
        super(null);
    }
}
