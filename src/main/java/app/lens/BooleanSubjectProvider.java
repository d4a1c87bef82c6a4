package app.lens;

public final class BooleanSubjectProvider<T> implements ListProvider {
    public static final BooleanSubjectProvider INSTANCE;
    @Override
    public Object get() {
        return new BooleanSubject(false);
    }
    static {
        BooleanSubjectProvider instance = new BooleanSubjectProvider();
        INSTANCE = instance;
    }
}
