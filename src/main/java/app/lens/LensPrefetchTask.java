package app.lens;

public final class LensPrefetchTask implements Runnable {
  public final LensId lensId;
  public final ScheduledFilterOperation coordinator;

  public LensPrefetchTask(LensId lensId, ScheduledFilterOperation coordinator) {
    this.lensId = lensId;
    this.coordinator = coordinator;
  }

  @Override
  public final void run() {
    coordinator.scheduler.session.processor.submit(new com.belrorix.camerakit.internal.LensTaskRunner(this));
  }
}
