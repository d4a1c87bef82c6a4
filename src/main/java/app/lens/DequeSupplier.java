package app.lens;

import java.util.ArrayDeque;

public class DequeSupplier implements LensSupplier {
	public DequeSupplier(ConstructorFactory factory) {}

	@Override
	public Object create() {
		return new ArrayDeque<>();
	}
}
