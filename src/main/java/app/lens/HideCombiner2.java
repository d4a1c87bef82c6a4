package app.lens;

public final class HideCombiner2<T1, T2, R> implements BiFunction2<T1, T2, R> {
    @Override
    public final R apply(T1 t1, T2 t2) {
        Boolean hide = (Boolean) t2;

        ViewState visibleState = (ViewState) t1;
        Preconditions6.checkNotNullExpression(hide, "hide");
        return hide.booleanValue() ? (R) IdentityRectangleFunction.INSTANCE : (R) visibleState;
    }
}
