package app.lens;

import java.util.Collection;
import java.util.List;

public final class NonEmptyListPredicate3<T> implements tb6 {

    public static final NonEmptyListPredicate3 INSTANCE = new NonEmptyListPredicate3<>();

    @Override
    public final boolean b(Object obj) {
        Collection list = (List) obj;
        Preconditions6.i(list, "lenses");
        return !list.isEmpty();
    }
}
