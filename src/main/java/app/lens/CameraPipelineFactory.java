package app.lens;

public final class CameraPipelineFactory {
    static {
        new CameraPipelineFactory();
    }

    public static final StreamTransformer<CameraLifecycleHolder, CameraLifecycleHolder> create(Observable2<CameraLifecycle> cameraLifecycle, Observable2<Rectangle> windowRect, Observable2<Boolean> hideWhen, ThreadedDispatchers qualifiedSchedulers) {
        Preconditions6.checkNotNull(cameraLifecycle, "cameraLifecycle");
        Preconditions6.checkNotNull(windowRect, "windowRect");
        Preconditions6.checkNotNull(hideWhen, "hideWhen");
        Preconditions6.checkNotNull(qualifiedSchedulers, "qualifiedSchedulers");
        return TransformerUtils.composeTransformers(
            new CameraLifecycleTransformer(cameraLifecycle, qualifiedSchedulers), 
            new SchedulerTransformer(qualifiedSchedulers), 
            new MergeHiddenTransformer(hideWhen),
            TransformerUtils.valueTransformer(windowRect)
        );
    }
}
