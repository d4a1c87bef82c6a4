package app.lens;

public final class ObservedCameraUseCase implements LensEventSource6 {
  public final Observable2<CameraOutput> sink;
  public final ValueConsumer2<BaseComponent> outputs;

  public ObservedCameraUseCase(LensEventSource6 cameraUseCase,
                        Scheduler scheduler) {
    Intrinsics.checkParameterIsNotNull(cameraUseCase, "cameraUseCase");
    Intrinsics.checkParameterIsNotNull(scheduler, "scheduler");
    Observable2<CameraOutput> observedOutputs = cameraUseCase.getOutputs().observeOn(scheduler);
    Intrinsics.checkExpressionValueIsNotNull(observedOutputs, "cameraUseCase.outputs.observeOn(scheduler)");
    this.sink = observedOutputs;
    this.outputs = cameraUseCase.getInputs();
  }

  @Override
  public ValueConsumer2<BaseComponent> getInputs() {
    return this.outputs;
  }

  @Override
  public Observable2<CameraOutput> getOutputs() {
    return this.sink;
  }
}
