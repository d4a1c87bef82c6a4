package app.lens;

public final class ModelFilter<T> implements tb6<Object> {
    public static final ModelFilter INSTANCE;

    static {
        ModelFilter modelFilter = new ModelFilter();
        INSTANCE = modelFilter;
    }

    @Override
    public final boolean b(Object it) {
        Preconditions6.checkParameterNotNull(it, "");
        return it instanceof BadgeClickedEvent;
    }
}
