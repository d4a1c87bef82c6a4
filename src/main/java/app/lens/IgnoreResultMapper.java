/*
 * Stateless shared function that casts its input to UnitValue, rejects null and always returns
 * Unit.INSTANCE.
 */
package app.lens;

public final class IgnoreResultMapper<T, R> implements Function {
    public static final IgnoreResultMapper INSTANCE = new IgnoreResultMapper<>();

    @Override
    public Object apply(Object obj) {
        Preconditions.checkNotNullParameter((UnitValue) obj, "it");
        return Unit.INSTANCE;
    }
}
