package app.lens;

public final class ConsumeMapper<T, R> implements Mapper2
{
    public static final ConsumeMapper INSTANCE;
    
    static {
        INSTANCE = new ConsumeMapper();
    }
    
    @Override
    public Object apply(final Object o) {
        final UnitValue unitValue = (UnitValue)o;
        Preconditions6.checkParameterNotNull((Object)unitValue, "");
        return UnitResult.INSTANCE;
    }
}
