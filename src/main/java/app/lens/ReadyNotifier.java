package app.lens;

public final class ReadyNotifier implements Task {
    
    public final CameraScreenBinder subject;
    
    public ReadyNotifier(
        CameraScreenBinder subject,
        Observable2 observables,
        LensEventSource6 timer,
        OutputTransformer internalState,
        OutputPipe consumer,
        Observable2 lifecycleHolder
    ) {
        this.subject = subject;
    }
    
    @Override
    public final void run() {
        CameraScreenBinder cameraScreenBinder = this.subject;
        cameraScreenBinder.startButtonHideSignal.accept(Boolean.TRUE);
    }
}
