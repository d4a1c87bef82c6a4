package app.lens;

import app.lens.ol5;
import app.lens.zm3;

public final class HideDecorCombiner<T1, T2, R> implements zm3<T1, T2, R> {

    @Override
    public final R a(T1 t1, T2 t2) {
        final Boolean hideDecor = (Boolean) t2;
        boolean result;
        if (!(Boolean) t1) {
            ol5.g(hideDecor, "hideDecor");
            if (!hideDecor) {
                result = false;
            } else {
                result = true;
            }
        } else {
            result = true;
        }
        return (R) Boolean.valueOf(result);
    }
}
