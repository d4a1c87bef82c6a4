package app.lens;

public final class ConsumerAdapter10 implements ValueConsumer2 {

	public final ParamFunction function;

	@Override
	public final void accept(Object obj) {
		Preconditions6.checkNotNullExpressionValue(function.invoke(obj), "invoke(...)");
	}

	public ConsumerAdapter10(ParamFunction param) {
		super();
		this.function = param;
	}

}
