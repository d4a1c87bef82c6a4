package app.lens;

public final class FloatOffsetCombiner<T1, T2, R> implements BiFunction2 {
    public static final FloatOffsetCombiner instance = new FloatOffsetCombiner<>();

    @Override
    public Object apply(Object obj, Object obj2) {
        Float value = (Float) obj;
        Long ignored = (Long) obj2;
        Preconditions6.checkNotNull(value, "");
        Preconditions6.checkNotNull(ignored, "<anonymous parameter 1>");
        return Float.valueOf(value.floatValue() + 0.01f);
    }
}
