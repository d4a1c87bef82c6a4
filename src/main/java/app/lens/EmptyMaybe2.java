package app.lens;

public final class EmptyMaybe2 extends ContextBase {
    public static final EmptyMaybe2 INSTANCE = new EmptyMaybe2();

    public EmptyMaybe2() {
        super(null);
    }
}
