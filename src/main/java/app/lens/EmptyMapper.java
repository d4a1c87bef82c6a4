/*
 * Mapper that checks its input for null and returns the shared EmptyRequest instance.
 */
package app.lens;

public final class EmptyMapper<T, R> implements Mapper2 {
    public static final EmptyMapper INSTANCE = new EmptyMapper<>();

    @Override
    public Object apply(Object it) {
        Preconditions6.checkParameterNotNull(it, "it");
        return EmptyRequest.INSTANCE;
    }
}
