package app.lens;

import com.belrorix.camerakit.internal.il;

public final class ActivePredicate<T> implements Predicate {

    public static final ActivePredicate INSTANCE = new ActivePredicate<>();

    @Override
    public boolean test(Object o) {
        il state = (il) o;
        Preconditions6.checkNotNull(state, "");
        return state.b();
    }
}
