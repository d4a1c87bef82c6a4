package app.lens;

public abstract class ArrayCapacity<E> {
	/**
	 * Returns a capacity grown from [oldCapacity] that holds at least [minCapacity] elements,
	 * clamped to Integer.MAX_VALUE on overflow.
	 */
	public static int growCapacity(int oldCapacity, int minCapacity) {
		if (minCapacity < 0) throw new AssertionError("cannot store more than MAX_VALUE elements");
		int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
		if (newCapacity < minCapacity) newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
		if (newCapacity < 0) {
			return Integer.MAX_VALUE;
		}
		return newCapacity;
	}
}
