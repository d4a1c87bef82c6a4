package app.lens;

public final class TypeFilter3<T> implements Predicate<Object> {
    public static final TypeFilter3 INSTANCE = new TypeFilter3();

    @Override
    public final boolean test(Object obj) {
        Preconditions6.checkParameterNotNull(obj, "");
        return obj instanceof TwoConfigBase;
    }
}
