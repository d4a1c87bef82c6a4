package app.lens;

public final class ResultUnwrapper2<T, R> implements MapFunction {

	public static final ResultUnwrapper2 INSTANCE = new ResultUnwrapper2();

	@Override
	public final Object apply(Object obj) {
		ResultHolder state = (ResultHolder) obj;
		Preconditions6.checkNotNull(state, "");
		return state.getResult();
	}

}
