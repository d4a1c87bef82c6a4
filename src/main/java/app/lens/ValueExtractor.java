package app.lens;

public final class ValueExtractor<T, R> implements Function {
    public static final ValueExtractor INSTANCE = new ValueExtractor<>();

    @Override
    public Object apply(Object input) {
        ActivatedState2 state = (ActivatedState2) input;
        Preconditions6.checkNotNullParameter(state, "");
        return state.result;
    }
}
