package app.lens;

public final class ResultMapper6<T, R> implements Function {
    public static final ResultMapper6 INSTANCE = new ResultMapper6<>();

    @Override
    public Object a(Object value) {
        Preconditions6.checkNotNull((TriggeredEvent) value, "");
        return TriggerResult.INSTANCE;
    }
}
