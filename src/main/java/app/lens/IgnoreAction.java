package app.lens;

public final class IgnoreAction extends AbstractEmptyBase3 {
    public static final IgnoreAction INSTANCE;

    @Override
    public Object apply(final Object o) {
        Preconditions6.checkNotNullParameter((Rectangle)o, "ignored");
        return this;
    }

    public IgnoreAction() {
        super(null);
    }

    static {
        INSTANCE = new IgnoreAction();
    }
}
