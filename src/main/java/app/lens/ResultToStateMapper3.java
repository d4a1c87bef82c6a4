package app.lens;

/**
 * Flat-maps a result to zero or one state. IdleState10 gives ShownState4(false) and PausedState
 * gives HiddenState11(true); any other result yields an empty observable, so it is dropped without
 * an error.
 */
public final class ResultToStateMapper3<T, R> implements Function {
    public static final ResultToStateMapper3 INSTANCE = new ResultToStateMapper3<>();

    @Override
    public Object apply(Object v) {
        BaseConfig3 result = (BaseConfig3) v;
        Preconditions6.checkNotNullParameter(result, "result");
        AbstractConfig state;
        if (result instanceof IdleState10) {
            state = new ShownState4(false);
        } else if (result instanceof PausedState) {
            state = new HiddenState11(true);
        } else {
            state = null;
        }
        return state != null ? SourceObservable5.just(state) : EmptyObservable2.INSTANCE;
    }
}
