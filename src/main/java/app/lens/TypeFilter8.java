package app.lens;

public final class TypeFilter8<T> implements Predicate<Object> {
    public static final TypeFilter8 INSTANCE = new TypeFilter8<>();

    @Override
    public final boolean test(Object obj) {
        Preconditions6.checkNotNullParameter(obj, "");
        return obj instanceof TargetState;
    }
}
