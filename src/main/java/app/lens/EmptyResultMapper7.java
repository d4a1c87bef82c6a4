package app.lens;

public final class EmptyResultMapper7<T, R> implements Function {
    public static final EmptyResultMapper7 INSTANCE = new EmptyResultMapper7<>();

    @Override
    public final Object a(Object obj) {
        Preconditions6.i((UnitValue) obj, "<anonymous parameter 0>");
        return Observable.k0(ActiveState.INSTANCE);
    }
}
