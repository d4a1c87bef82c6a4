package app.lens;

public final class CameraEventFilter<T, R> implements Function {
    public final CameraScreenBinder cameraScreen;

    public CameraEventFilter(CameraScreenBinder cameraScreen, Observable stateStream, LensEventSource6 lensEvents, OutputTransformer outputTransformer, OutputPipe outputPipe, Observable sourceStream) {
        this.cameraScreen = cameraScreen;
    }

    @Override
    public Object a(Object input) {
        Preconditions6.checkNotNull((Observable)input, "");
        Observable lifecycleEvents = this.cameraScreen.cameraLifecycle.O(TwoConfigBase.class);
        Preconditions6.checkExpressionValueIsNotNull(lifecycleEvents, "ofType(R::class.java)");
        return lifecycleEvents;
    }
}
