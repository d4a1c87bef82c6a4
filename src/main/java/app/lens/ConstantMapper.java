/*
 * Maps every non-null UnitValue to the shared IdleState12 instance and discards the input.
 */
package app.lens;

public final class ConstantMapper<T, R> implements Function {

    public static final ConstantMapper INSTANCE = new ConstantMapper();

    @Override
    public final Object apply(Object obj) {
        Preconditions6.checkNotNull((UnitValue) obj, "<anonymous parameter 0>");
        return IdleState12.INSTANCE;
    }
}
