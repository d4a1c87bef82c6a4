package app.lens;

public final class ModelPredicate<T> implements ItemFilter<Object> {
    public static final ModelPredicate INSTANCE = new ModelPredicate<>();

    @Override
    public final boolean test(Object obj) {
        Preconditions6.checkParameterNotNull(obj, "");
        return obj instanceof Loaded;
    }
}
