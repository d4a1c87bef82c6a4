package app.lens;

import com.belrorix.camerakit.internal.SponsoredPlugController;

public final class SponsoredLifecycleMapper<T, R> implements xn5 {

  public final SponsoredPlugController useCase;

  @Override
  public final Object a(Object value) {
    TransitionState filterLifecycle = (TransitionState) value;
    ol5.i(filterLifecycle, "filterLifecycle");

    ty6 mappedState;
    if (filterLifecycle instanceof FilterOnState) {
      mappedState =
          LensSession.queryLens(
              useCase.sponsoredPlugUseCase, filterLifecycle.state);
    } else {

      mappedState = ty6.k0(IdleState17.instance);
      ol5.g(mappedState, "Observable.just(Sponsore…lugUseCase.Result.Hidden)");
    }
    return mappedState;
  }

  public SponsoredLifecycleMapper(SponsoredPlugController useCase) {
    this.useCase = useCase;
  }
}
