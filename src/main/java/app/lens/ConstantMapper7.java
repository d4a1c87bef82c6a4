package app.lens;

public final class ConstantMapper7<T, R> implements MapFunction {

	public final Consumable value;

	@Override
	public final Object apply(Object obj) {
		TransitionState transitionState = (TransitionState) obj;
		Preconditions6.checkNotNull(transitionState, "");

		return this.value;
	}

	public ConstantMapper7(Consumable value) {
		this.value = value;
	}

}
