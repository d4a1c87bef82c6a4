/*
 * Maps any non-null EmptyState5 to the constant EmptyAction4.EMPTY and discards the input.
 */
package app.lens;

public final class ToAnyFunction<T, R> implements Mapper2 {
    public static final ToAnyFunction INSTANCE = new ToAnyFunction();

    @Override
    public final Object apply(Object obj) {
        Preconditions6.checkParameterIsNotNull((EmptyState5) obj, "it");
        return EmptyAction4.EMPTY;
    }
}
