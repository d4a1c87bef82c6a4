package app.lens;

import java.util.List;

public final class NonEmptyListPredicate<T> implements Predicate {
    public static final NonEmptyListPredicate INSTANCE = new NonEmptyListPredicate<>();
    
    @Override public boolean test(Object obj) {
        List snapshot = (List)obj;
        Preconditions6.checkParameterIsNotNull(snapshot, "");
        return !snapshot.isEmpty();
    }
}
