/*
 * Maps every non-null UnitValue to NoneSentinel2.INSTANCE; the class has no fields, so one shared
 * INSTANCE serves all callers.
 */
package app.lens;

public final class ConstantMapper6<T, R> implements Mapper2 {


    @Override
    public Object apply(Object o) {
        Preconditions6.checkNotNullParameter((UnitValue) o, "it");
        return NoneSentinel2.INSTANCE;
    }

    public static final ConstantMapper6 INSTANCE = new ConstantMapper6<>();
}
