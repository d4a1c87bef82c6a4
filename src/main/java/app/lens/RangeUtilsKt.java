package app.lens;

public abstract class RangeUtilsKt extends AbstractHolder6 {
    public static final IntProgression stepRange(IntProgression $this$step, int step) {
        Preconditions6.checkNotNullParameter($this$step, "");
        boolean positive = step > 0;
        Integer boxedStep = step;
        Preconditions6.checkNotNullParameter(boxedStep, "step");
        if (!positive) {
            StringBuilder message = (new StringBuilder()).append("Step must be positive, was: ");
            throw new IllegalArgumentException(message.append(boxedStep).append('.').toString());
        } else {
            int first = $this$step.first;
            int last = $this$step.last;
            int newStep = $this$step.step > 0 ? step : -step;
            return new IntProgression(first, last, newStep);
        }
    }

    /**
     * Range from the receiver up to, but not including, {@code from}; empty when {@code from} is
     * {@link Integer#MIN_VALUE}.
     */
    public static final IntRange2 downToRange(int $this$downToRange, int from) {
        if (from <= Integer.MIN_VALUE) {
            IntRangeCompanion companion = IntRange2.Companion;
            return IntRange2.EMPTY;
        } else {
            return new IntRange2($this$downToRange, from - 1);
        }
    }

    public static final float coerceInFloat(float $this$coerceIn, float minimumValue, float maximumValue) {
        if (minimumValue > maximumValue)
            throw new IllegalArgumentException("Cannot coerce value to an empty range: " +
                    "maximum " + maximumValue + " is less than minimum " + minimumValue + '.');

        if ($this$coerceIn < minimumValue) return minimumValue;
        if ($this$coerceIn > maximumValue) return maximumValue;
        return $this$coerceIn;
    }

    public static final int coerceAtLeastInt(int $this$coerceAtLeast, int minimumValue) {
        return $this$coerceAtLeast < minimumValue ? minimumValue : $this$coerceAtLeast;
    }

    public static final int coerceInInt(int $this$coerceIn, int minimumValue, int maximumValue) {
        if (minimumValue > maximumValue)
            throw new IllegalArgumentException("Cannot coerce value to an empty range: " +
                    "maximum " + maximumValue + " is less than minimum " + minimumValue + '.');

        if ($this$coerceIn < minimumValue) return minimumValue;
        if ($this$coerceIn > maximumValue) return maximumValue;
        return $this$coerceIn;
    }
}
