/*
 * Merges two carousel stop-scroll signals into one flag that is true when either signal is true.
 */
package app.lens;

public final class CarouselScrollCombiner<T1, T2, R> implements BiFunction {

    public static final CarouselScrollCombiner INSTANCE = new CarouselScrollCombiner();

    @Override
    public final Object apply(Object obj, Object obj1) {
        Boolean flag = (Boolean) obj;
        Boolean flag1 = (Boolean) obj1;
        Preconditions6.checkNotNull(flag, "lensSourceCarouselScrollStopSignal");
        Preconditions6.checkNotNull(flag1, "collectionsCarouselStopScrollSignal");
        // Logical OR of the unboxed flags: false and true give true, and only false and false give
        // false.
        return Boolean.valueOf((flag) || (flag1));
    }
}
