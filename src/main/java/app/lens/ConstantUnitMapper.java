package app.lens;

public final class ConstantUnitMapper<T, R> implements Mapper2 {
    public static final ConstantUnitMapper instance = new ConstantUnitMapper<>();

    @Override
    public Object apply(Object o) {
        ol5.i((UnitValue) o, "");
        return Idle.INSTANCE;
    }
}
