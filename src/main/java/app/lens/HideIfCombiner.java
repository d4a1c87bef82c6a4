package app.lens;

public final class HideIfCombiner<T1, T2, R> implements zm3<T1, T2, R> {
    public final R a(T1 t1, T2 t2) {
        AbstractBaseHolder3 t12 = (AbstractBaseHolder3) t1;
        Boolean shouldHide = (Boolean) t2;
        ol5.g(shouldHide, "shouldHide");
        return shouldHide.booleanValue() ? (R) EmptyResult5.INSTANCE : (R) t12;
    }
}
