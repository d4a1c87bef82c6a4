package app.lens;

import java.util.List;

public final class NonEmptyListPredicate7<T> implements Predicate {

	public static final NonEmptyListPredicate7 instance = new NonEmptyListPredicate7();

	@Override
	public boolean test(Object obj) {
		List list = (List) obj;
		Preconditions6.checkNotNull(list, "");
		return !list.isEmpty();
	}
}
