package app.lens;

public final class RecordingVisibilityCombiner2<T1, T2, T3, R> implements TriFunction<T1, T2, T3, R> {
    @Override
    public final R apply(T1 lensResult, T2 recordingState, T3 hiddenState) {
        Boolean hidden = (Boolean)hiddenState;
        Boolean recording = (Boolean)recordingState;
        LensResultBase result = (LensResultBase)lensResult;
        Preconditions6.checkNotNullExpressionValue(recording, "recording");
        if (recording) {
            result = new HiddenState10(false, null, 2, null);
        } else {
            Preconditions6.checkNotNullExpressionValue(hidden, "hidden");
            if (hidden) {
                result = new HiddenState10(true, null, 2, null);
            }
        }

        return (R)result;
    }
}
