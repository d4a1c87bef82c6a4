package app.lens;

public final class LensBinder implements ObservableSourceProvider {
  public final LensCore lensCore;

  @Override
  public Disposable getScheduler() {
    Observable2 observable =
        Observable2.merge(lensCore.states.switchMap(TakeSnapFilter.INSTANCE).switchMap(new ExternalControlAppearanceMapper<>(this)), lensCore.sessions.observe().switchMap(new EventToStateMapper<>(this)));
    Preconditions6.checkExpressionNotNull(observable,
        "lensCore.switchMap { it.\u2026                       })");
    com.belrorix.camerakit.internal.jx0 debugTag = com.belrorix.camerakit.internal.jx0.LOOKSERY;
    EmitSignalAction action = new EmitSignalAction(this);
    return new DisposingObservable<>(observable, action).observeOn(lensCore.qualifiedSchedulers.sharedScheduler()).subscribeOn(lensCore.qualifiedSchedulers.sharedScheduler()).subscribe(lensCore.transformer);
  }

  public LensBinder(LensCore lensCore) {
    this.lensCore = lensCore;
  }

  @Override
  public Observable2<Object> getObservable() {
    return ObservableFactory.fromSource(this);
  }
}
