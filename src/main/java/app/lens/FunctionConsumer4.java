/*
 * Consumer that runs a function on each value and checks its result, which is then discarded.
 */
package app.lens;

public final class FunctionConsumer4 implements ValueConsumer2 {
	public final ParamFunction function;

	public FunctionConsumer4(ParamFunction function) {
		this.function = function;
	}

	public final void accept(Object value) {
		Preconditions6.checkNotNullExpressionValue(this.function.invoke(value), "invoke(...)");
	}
}
