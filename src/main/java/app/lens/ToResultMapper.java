package app.lens;

public final class ToResultMapper<T, R> implements Function {
	public final RunningStats source;

	@Override
	public Object apply(Object obj) {
		Preconditions6.checkNotNullParameter((Long) obj, "");

		return source.snapshot();
	}

	public ToResultMapper(RunningStats source) {
		this.source = source;
	}
}
