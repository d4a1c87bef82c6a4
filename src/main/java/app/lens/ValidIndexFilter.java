/*
 * Shared stateless predicate that accepts a pair unless pair.m, read as a Number, has the int
 * value -1.
 */
package app.lens;

import com.belrorix.camerakit.internal.wq8;

public final class ValidIndexFilter<T> implements ValuePredicate {
    public static final ValidIndexFilter INSTANCE = new ValidIndexFilter<>();

    @Override
    public boolean test(Object o) {
        wq8 pair = (wq8) o;
        return ((Number) pair.m).intValue() != -1;
    }
}
