package app.lens;

public final class EmptyCache implements ObjectStore {
    public static final EmptyCache INSTANCE = new EmptyCache();

    @Override
    public <T> SourceObservable5<T> get(Class<T> clazz) {
        Preconditions6.checkParameterNotNull(clazz, "clazz");
        Preconditions6.checkParameterNotNull(clazz, "clazz");
        EmptyObservable2 maybe = EmptyObservable2.INSTANCE;
        Preconditions6.checkValueNotNull(maybe, "Maybe.empty()");
        return (SourceObservable5<T>) maybe;
    }

    @Override
    public void remove(Class<?> clazz) {
        Preconditions6.checkParameterNotNull(clazz, "clazz");
        Preconditions6.checkParameterNotNull(clazz, "clazz");
    }

    @Override
    public <T> void save(T dataToSave, i9_2<? super T, ? super T, ? extends T> merger) {
        Preconditions6.checkParameterNotNull(dataToSave, "dataToSave");
        Preconditions6.checkParameterNotNull(merger, "merger");
        Preconditions6.checkParameterNotNull(dataToSave, "dataToSave");
        Preconditions6.checkParameterNotNull(merger, "merger");
    }

    @Override
    public SourceObservable5<byte[]> getAll() {
        EmptyObservable2 maybe = EmptyObservable2.INSTANCE;
        Preconditions6.checkValueNotNull(maybe, "Maybe.empty()");
        return (SourceObservable5<byte[]>) (SourceObservable5) maybe;
    }
}
