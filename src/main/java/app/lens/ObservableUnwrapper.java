package app.lens;

public final class ObservableUnwrapper<T, R> implements Function {

    public static final ObservableUnwrapper INSTANCE = new ObservableUnwrapper<>();


    @Override
    public Object apply(Object obj) {
        KeyedSingle singleWithKey = (KeyedSingle) obj;
        Preconditions6.checkNotNullParameter(singleWithKey, "");
        return singleWithKey.distinctUntilChanged();
    }


}
