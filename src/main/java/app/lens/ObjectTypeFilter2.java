package app.lens;

public final class ObjectTypeFilter2<T> implements Predicate {
    public static final ObjectTypeFilter2 instance = new ObjectTypeFilter2<>();

    @Override
    public boolean test(Object obj) {
        BaseEmptyModel aw = (BaseEmptyModel) obj;
        Preconditions6.checkNotNullParameter(aw, "");
        return aw instanceof NullSessionState;
    }
}
