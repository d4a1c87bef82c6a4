/*
 * Two-argument predicate, with no implementation here.
 */
package app.lens;

public interface PairPredicate<T1, T2> {
    boolean test(T1 t1, T2 t2);
}
