/*
 * Merges a state with a hidden flag: a true flag yields HiddenState11(false), and a false flag
 * passes the state through unchanged.
 */
package app.lens;

public final class CarouselVisibilityCombiner<T1, T2, R> implements BiFunction2<T1, T2, R> {
    @Override
    public final R apply(T1 first, T2 second) {
        // A null flag throws NullPointerException on unboxing.
        boolean hidden = (Boolean) second;
        AbstractConfig state = (AbstractConfig) first;
        return hidden ? (R) new HiddenState11(false) : (R) state;
    }
}
