package app.lens;

public final class TypeFilter7<T> implements Predicate<Object> {

    public static final TypeFilter7 INSTANCE = new TypeFilter7();

    @Override
    public final boolean test(Object obj) {
        Preconditions6.checkParameterNotNull(obj, "");
        return obj instanceof TransitionState;
    }
}
