package app.lens;

public final class RecordingVisibilityCombiner3<T1, T2, T3, R> implements FilterPredicate12<T1, T2, T3, R> {

    @Override
    public final R combine(T1 state, T2 recording, T3 hidden) {
        AbstractBase10 cameraState = (AbstractBase10) state;
        Boolean isRecoding = (Boolean) recording;
        Boolean hide = (Boolean) hidden;
        Preconditions2.checkExpressionValueIsNotNull(isRecoding, "isRecoding");
        if (!isRecoding.booleanValue()) {
            Preconditions2.checkExpressionValueIsNotNull(hide, "hide");
            if (!hide.booleanValue()) {
                return (R) cameraState;
            }
        }
        return (R) new HiddenState12(false);
    }
}
