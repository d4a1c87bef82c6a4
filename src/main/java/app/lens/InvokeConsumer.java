package app.lens;

public final class InvokeConsumer implements ValueConsumer2<Object> {
	public final ParamFunction function;

	@Override
	public final void accept(Object t) {
		Preconditions6.checkNotNullExpressionValue((this.function.invoke(t)), "invoke(...)");
	}

	public InvokeConsumer(ParamFunction function) {
		this.function = function;
	}
}
