/*
 * Ignores the incoming Long and returns the stream from observing the lens core's current resolver
 * with the unit input. The resolver is looked up on every call.
 */
package app.lens;

public final class Mapper2<T, R> implements Function {
    public final LensCore lensCore;

    @Override
    public Object apply(Object input) {
        Preconditions6.checkNotNullParameter((Long) input, "it");
        return ((LensResolver) ((LensesHolder) lensCore.getLenses7()).lensResolver.getValue()).observe(UnitSingleton.INSTANCE);
    }

    public Mapper2(LensCore lensCore) {
        this.lensCore = lensCore;
    }
}
