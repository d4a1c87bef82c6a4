package app.lens;

public final class TypeFilter5<T> implements Predicate<Object> {

    public static final TypeFilter5 INSTANCE = new TypeFilter5<>();

    @Override
    public final boolean test(Object obj) {
        Preconditions6.checkNotNullParameter(obj, "");
        return obj instanceof AbstractBaseTask;
    }
}
