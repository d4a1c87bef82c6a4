package app.lens;

public final class ConstantUnitMapper2<T, R> implements Function {
	public static final ConstantUnitMapper2 INSTANCE = new ConstantUnitMapper2();

	@Override
	public Object apply(Object it) {
		Preconditions6.checkNotNullParameter((AbstractConfigBase)it, "");
		return EmptyObservable3.EMPTY;
	}
}
