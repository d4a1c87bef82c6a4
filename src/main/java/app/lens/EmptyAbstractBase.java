package app.lens;

public final class EmptyAbstractBase extends AbstractBase14 {
    public static final EmptyAbstractBase INSTANCE = new EmptyAbstractBase();

    public EmptyAbstractBase() {
        super(null);
    }
}
