/*
 * Mapper that only null-checks its UnitValue input and always returns the ShowState3 singleton.
 */
package app.lens;

public final class ConstantMapper10<T, R> implements Mapper2 {

    @Override
    public final Object apply(final Object o) {
        NullChecks.checkParameter((UnitValue) o, "it");
        return ShowState3.INSTANCE;
    }

    public static final ConstantMapper10 INSTANCE;

    static {
        INSTANCE = new ConstantMapper10();
    }
}
