package app.lens;

/**
 * Lens state source.
 *
 * @property sourceRepository the repository whose states are observed
 */
public final class LensStateSource2 implements LensSource {

  public final SourceRepository sourceRepository;

  public LensStateSource2(SourceRepository sourceRepository) {
    this.sourceRepository = sourceRepository;
  }

  @Override
  public Observable<Object> getObservable() {
    return ObservableFactory.fromSource(this);
  }

  @Override
  public Disposable getScheduler() {
    SourceDispatcher disp = sourceRepository.dispatcher;
    return disp.states().map(StateMapper.INSTANCE).distinctUntilChanged()
            .switchMap(new ActivationMapper<>(this)).subscribe();
  }
}
