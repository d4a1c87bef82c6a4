package app.lens;

public final class ViewStateMapper<T, R> implements Function {
    public static final ViewStateMapper INSTANCE = new ViewStateMapper<>();

    @Override
    public Object a(Object o) {
        ValueStream2 valueStream2 = (ValueStream2) o;
        Preconditions6.i(valueStream2, "view");
        return Observable2.I(new ViewStateSource<>(valueStream2));
    }
}
