package app.lens;

public final class AlwaysFalseFilter<T> implements FilterPredicate {

	public static final AlwaysFalseFilter INSTANCE = new AlwaysFalseFilter();

	@Override
	public final boolean test(Object obj) {
		Preconditions6.checkNotNull((LensBaseContainer)obj, "");

		return false;
	}

}
