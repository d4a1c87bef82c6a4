package app.lens;

public final class EmptyState12 extends AbstractDefaultState {

    public EmptyState12() {
        super(null);
    }

    public static final EmptyState12 EMPTY = new EmptyState12();
}
