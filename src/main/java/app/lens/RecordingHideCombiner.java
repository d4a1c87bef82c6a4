package app.lens;

public final class RecordingHideCombiner<T1, T2, T3, R> implements TriFunction<T1, T2, T3, R> {
    @Override
    public final R apply(T1 t1, T2 t2, T3 t3) {
        Boolean hide = (Boolean) t3;
        Boolean recording = (Boolean) t2;
        AbstractBase6 state = (AbstractBase6) t1;
        Preconditions6.checkExpressionNotNull(recording, "recording");
        if (recording.booleanValue()) {
            return (R) new HiddenState9(false);
        }
        Preconditions6.checkExpressionNotNull(hide, "hide");
        return hide.booleanValue() ? (R) new HiddenState9(false) : (R) state;
    }
}
