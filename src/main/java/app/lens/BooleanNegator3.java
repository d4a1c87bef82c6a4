package app.lens;

public final class BooleanNegator3<T, R> implements xn5 {

	@Override
	public Object a(Object value) {
		Boolean it = (Boolean) value;
		Preconditions6.checkParameterNotNull(it, "");
		return !it;
	}

	static  {
		BooleanNegator3 instance = new BooleanNegator3<>();
		INSTANCE = instance;
	}

	public static final BooleanNegator3 INSTANCE;
}
