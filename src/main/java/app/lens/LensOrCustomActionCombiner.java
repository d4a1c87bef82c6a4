package app.lens;

public final class LensOrCustomActionCombiner<T1, T2, R> implements BiFunction2<T1, T2, R> {

    @Override
    public final R combine(T1 t1, T2 t2) {
        Boolean customActionActivated = (Boolean) t2;
        Boolean lensActivated = (Boolean) t1;
        Preconditions2.checkExpressionValueIsNotNull(lensActivated, "lensActivated");
        boolean z;
        if (!lensActivated) {
            Preconditions2.checkExpressionValueIsNotNull(customActionActivated, "customActionActivated");
            if (!customActionActivated) {
                z = false;
            } else {
                z = true;
            }
        } else {
            z = true;
        }
        return (R) Boolean.valueOf(z);
    }
}
