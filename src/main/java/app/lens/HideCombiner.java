package app.lens;

public final class HideCombiner<T1, T2, T3, R> implements TriFunction<T1, T2, T3, R> {
	@Override
	public final R apply(T1 obj, T2 obj2, T3 obj3) {
		Boolean notOriginalLens = (Boolean) obj3;
		boolean secondCondition = (Boolean) obj2;
		Boolean hide = (Boolean) obj;
		Preconditions6.checkNotNullExpressionValue(
				hide,
				"hide");
		boolean result;
		if (!hide && !secondCondition) {
			Preconditions6.checkNotNullExpressionValue(
					notOriginalLens,
					"notOriginalLens");
			result = notOriginalLens;
		} else {
			result = true;
		}
		return (R) Boolean.valueOf(result);
	}
}
