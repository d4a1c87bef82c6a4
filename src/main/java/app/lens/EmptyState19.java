package app.lens;

public final class EmptyState19 extends AbstractBaseController {
    public static final EmptyState19 INSTANCE = new EmptyState19();

    public EmptyState19() {
        super(null);
    }
}
