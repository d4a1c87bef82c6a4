package app.lens;

public abstract class RangeMath {

	/**
	 * Returns the last value reached when stepping from start towards end by step.
	 */
	public static final int coerceToStep(int start, int end, int step) {
		if (step > 0) {
			if (start < end) {
				end -= floorMod(floorMod(end, step) - floorMod(start, step), step);
			}
		} else {
			if (step >= 0) throw new IllegalArgumentException("Step is zero.");

			if (start > end) {
				int negatedStep = -step;
				end += floorMod(floorMod(start, negatedStep) - floorMod(end, negatedStep), negatedStep);
			}
		}
		return end;
	}

	public static final int floorMod(int value, int divisor) {
		int remainder = value % divisor;
		remainder += remainder < 0 ? divisor : 0;
		return remainder;
	}

}
