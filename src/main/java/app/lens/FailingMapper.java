package app.lens;

public final class FailingMapper<T, R> implements xn5 {

	public static final FailingMapper INSTANCE;

	@Override
	public Object a(Object action) {
		Preconditions6.checkParameterNotNull((BaseAction) action, "");
		throw null;
	}

	static  {
		FailingMapper instance = new FailingMapper<>();
		INSTANCE = instance;
	}
}
