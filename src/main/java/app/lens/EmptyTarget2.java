package app.lens;

public final class EmptyTarget2 extends AbstractOptions {
    public static final EmptyTarget2 INSTANCE = new EmptyTarget2();

    public EmptyTarget2() {
        super(null);
    }
}
