package app.lens;

public final class RecordingStateCombiner<T1, T2, T3, R> implements TriFunction<T1, T2, T3, R> {
    @Override
    public final R apply(T1 first, T2 second, T3 third) {
        Boolean hide = (Boolean) third;
        Boolean recording = (Boolean) second;
        BaseState state = (BaseState) first;
        Preconditions6.checkNotNullValue(recording, "recording");
        if (!recording) {
            Preconditions6.checkNotNullValue(hide, "hide");
            if (!hide) {
                return (R) state;
            }
        }

        state = new ToggleState(false);
        return (R) state;
    }
}
