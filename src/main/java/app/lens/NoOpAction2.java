package app.lens;

public final class NoOpAction2 extends LensEvent3 {
    public static final NoOpAction2 INSTANCE = new NoOpAction2();

    public NoOpAction2() {
        super(null);
    }

    @Override
    public Object reduce(Object obj) {
        Preconditions6.checkNotNull((Rectangle) obj, "value");
        return this;
    }
}
