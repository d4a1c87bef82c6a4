package app.lens;

public final class ResultMapper13<T, R> implements xn5 {
    public static final ResultMapper13 INSTANCE = new ResultMapper13();

    @Override
    public Object a(Object o) {
        ContextBase result = (ContextBase) o;
        State state;
        ol5.i(result, "result");
        if (result instanceof ActivatedCollection) {
            ActivatedCollection activated = (ActivatedCollection) result;
            state = new CollectionVisibleState(activated.collectionIcons, activated.collectionSize);
        } else if (result instanceof EmptyMaybe2) {
            state = new HiddenState9(true);
        } else {
            state = null;
        }
        if (state != null) {
            return SourceObservable5.a(state);
        }
        return EmptyObservable2.INSTANCE;
    }
}
