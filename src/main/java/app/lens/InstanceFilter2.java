package app.lens;

public final class InstanceFilter2<T> implements Predicate<Object> {

    public static final InstanceFilter2 INSTANCE = new InstanceFilter2<>();

    @Override
    public final boolean test(Object obj) {
        Preconditions6.checkNotNull(obj, "");
        return obj instanceof Loaded;
    }
}
