package app.lens;

public final class ThrowingMapper<T, R> implements Function {

	public static final ThrowingMapper INSTANCE = new ThrowingMapper<>();

	@Override
	public Object apply(Object obj) {
		final BaseAction action = (BaseAction) obj;

		Preconditions6.checkNotNullParameter(action, "");

		throw null;
	}
}
