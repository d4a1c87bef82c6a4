/*
 * Stateless reducer that keeps the previous position unless the new one moves by more than 0.02,
 * which filters out small jitter.
 */
package app.lens;

public final class PositionDeltaFilter<T1, T2, R> implements BiFunction2 {

    public static final PositionDeltaFilter INSTANCE = new PositionDeltaFilter<>();

    @Override
    public Object apply(Object f, Object f2) {
        Float previousPosition = (Float) f;
        Float newPosition = (Float) f2;
        Preconditions6.checkNotNull(previousPosition, "previousPosition");
        Preconditions6.checkNotNull(newPosition, "newPosition");
        // For example, previous 0.50 and new 0.51 differ by about 0.01, so 0.50 is kept. A new
        // value of 0.53 differs by about 0.03, so 0.53 is returned.
        return Math.abs(newPosition.floatValue() - previousPosition.floatValue()) > 0.02 ? newPosition : previousPosition;
    }
}
