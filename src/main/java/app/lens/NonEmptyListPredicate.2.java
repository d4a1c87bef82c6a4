package app.lens;

import java.util.List;

public final class NonEmptyListPredicate<T> implements ItemFilter {

    public static final NonEmptyListPredicate INSTANCE = new NonEmptyListPredicate<>();

    @Override
    public boolean test(Object obj) {
        List lensList = (List) obj;
        Preconditions6.checkNotNull(lensList, "");
        return !lensList.isEmpty();
    }
}
