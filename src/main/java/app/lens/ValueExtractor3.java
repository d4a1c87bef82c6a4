package app.lens;

public final class ValueExtractor3<T, R> implements MapFunction {

	public static final ValueExtractor3 INSTANCE = new ValueExtractor3();

	@Override
	public final Object apply(Object obj) {
		ActivatedResultWithLensState activatedResult = (ActivatedResultWithLensState)obj;
		Preconditions6.checkNotNull(activatedResult, "");

		return activatedResult.result;
	}

}
