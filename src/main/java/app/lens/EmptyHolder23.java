package app.lens;

public final class EmptyHolder23 extends HolderBase {
    public static final EmptyHolder23 INSTANCE = new EmptyHolder23();

    public EmptyHolder23() {
        super(null);
    }
}
