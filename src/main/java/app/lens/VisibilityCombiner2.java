package app.lens;

public final class VisibilityCombiner2<T1, T2, R> implements BiFunction2<T1, T2, R> {
    @Override
    public final R apply(T1 t1, T2 t2) {
        Boolean isHidden = (Boolean) t2;
        DefaultBase2 defaultBase2 = (DefaultBase2) t1;
        Preconditions6.checkNotNullExpressionValue(isHidden, "shouldHide");
        return isHidden.booleanValue() ? (R) IdleState18.INSTANCE : (R) defaultBase2;
    }
}
