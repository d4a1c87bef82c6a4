package app.lens;

import com.belrorix.camerakit.internal.il;
import com.belrorix.camerakit.internal.uk;

public final class ActiveReducer<T1, T2, R> implements BiFunction2 {
    public static final ActiveReducer INSTANCE = new ActiveReducer();

    @Override
    public Object apply(Object first, Object second) {
        il active = (il) first;
        AbstractSession action = (AbstractSession) second;
        Intrinsics.i(active, "active");
        Intrinsics.i(action, "action");
        if (action instanceof NoOpState6) {
            Boolean inactive = Boolean.FALSE;
            Object current = active.c(inactive);
            Intrinsics.g(current, "active.or(false)");
            if ((Boolean) current) {
                return il.b(inactive);
            }
            return uk.l;
        } else if (action instanceof PlaceholderState) {
            return il.b(Boolean.TRUE);
        } else {
            return active;
        }
    }
}
