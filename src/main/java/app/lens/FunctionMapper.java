package app.lens;

public final class FunctionMapper implements MapFunction {

	public final ParamFunction function;

	@Override
	public final Object apply(Object obj) {
		return function.invoke(obj);
	}

	public FunctionMapper(ParamFunction function) {
		this.function = function;
	}

}
