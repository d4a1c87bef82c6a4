/*
 * Checks its UnitValue argument for null, ignores it, and returns Streams.concat of the
 * EmptySource and EmptySupplier singletons.
 */
package app.lens;

public final class ConstantMapper9<T, R> implements Function {

    public static final ConstantMapper9 INSTANCE = new ConstantMapper9<>();

    @Override
    public Object apply(Object obj) {
        Preconditions6.checkParameterIsNotNull((UnitValue) obj, "it");
        return Streams.concat(EmptySource.INSTANCE, EmptySupplier.INSTANCE);
    }
}
