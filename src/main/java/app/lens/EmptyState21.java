package app.lens;

public final class EmptyState21 extends AbstractBase5 {
    public static final EmptyState21 instance = new EmptyState21();

    public EmptyState21() {
        super(null);
    }
}
