package app.lens;

import java.util.List;

public final class NonEmptyListPredicate5<T> implements tb6 {
    public static final NonEmptyListPredicate5 INSTANCE = new NonEmptyListPredicate5();

    @Override
    public boolean b(Object o) {
        List<? extends Object> list = (List) o;
        ol5.i(list, "");
        return !list.isEmpty();
    }
}
