package app.lens;

public final class ClassMapper<T, R> implements Mapper2 {
    public static final ClassMapper<Object, Class<?>> CLASS_MAPPER = new ClassMapper();

    @Override
    public Class<?> apply(Object it) {
        ClassKeyedValue value = (ClassKeyedValue) it;
        Preconditions6.checkParameterIsNotNull(value, "");
        return value.getClass();
    }
}
