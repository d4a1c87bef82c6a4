package app.lens;

public final class CarouselCameraBinding implements LensSource {

    public final CameraBundle bundle;

    @Override public Observable2<Object> getObservable() {
        return ObservableFactory.fromSource(this);
    }

    @Override public Disposable getScheduler() {
        Observable2 outputs = bundle.cameraUseCase.outputs();
        com.belrorix.camerakit.internal.jx0 origin = com.belrorix.camerakit.internal.jx0.LOOKSERY;
        Observable2 withLatestFrom = outputs.map(CameraAttachMapper.instance);
        Preconditions6.checkExpressionValueIsNotNull(withLatestFrom, "cameraUseCase.outputs\n  \u2026  }\n                    }");
        Disposable subscribe = withLatestFrom.subscribe(LensActionConsumer.INSTANCE, cc5.e, cc5.c, cc5.d);
        Preconditions6.checkExpressionValueIsNotNull(subscribe, "cameraUseCase.outputs\n  \u2026eraCaptureUseCase.inputs)");
        return subscribe;
    }

    public CarouselCameraBinding(CameraBundle bundle) {
        this.bundle = bundle;
    }


}
