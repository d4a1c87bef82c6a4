package app.lens;

import java.util.List;

public final class NonEmptyListFilter2<T> implements Predicate {
    public static final NonEmptyListFilter2 INSTANCE = new NonEmptyListFilter2<>();

    @Override
    public final boolean b(Object obj) {
        List list = (List) obj;
        Preconditions6.i(list, "");
        return !list.isEmpty();
    }
}
