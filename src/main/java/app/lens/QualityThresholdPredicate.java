/*
 * Passes Float values at or above 0.25: 0.25 passes and 0.2 fails.
 */
package app.lens;

public final class QualityThresholdPredicate<T> implements ValueFilter {

    public static final QualityThresholdPredicate INSTANCE = new QualityThresholdPredicate();

    @Override
    public boolean test(Object obj) {
        Float f = (Float) obj;
        Preconditions6.checkNotNullParameter(f, "it");
        // Float.compare ranks NaN above every value, so NaN passes.
        return Float.compare(f.floatValue(), 0.25f) >= 0;
    }
}
