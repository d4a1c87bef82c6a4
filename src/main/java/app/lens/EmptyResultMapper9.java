/*
 * Maps any non-null response to the shared empty value, discarding the response itself.
 */
package app.lens;

public final class EmptyResultMapper9<T, R> implements Function {

    public static final EmptyResultMapper9 INSTANCE = new EmptyResultMapper9<>();

    @Override
    public Object apply(Object obj) {
        Preconditions6.checkNotNullParameter((Response2) obj, "it");
        return EmptyValue.INSTANCE;
    }
}
