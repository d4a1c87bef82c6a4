package app.lens;

import com.belrorix.camerakit.internal.vq8;

public final class LifecycleFilterMapper implements Mapper2 {
  public LifecycleFilterMapper(LensBase lensBase) {
  }

  @Override
  public final Object apply(Object o) {
    FilterLifecycle u = (FilterLifecycle) o;
    Preconditions6.checkNotNull(u, "filterLifecycle");
    ActivatedResultWithLensState result;
    if (u instanceof TimedEvent3) {
      result = new ActivatedResultWithLensState(
          new SsaStyleHolder(((TimedEvent3) u).lens, null, 2, null),
          false);
    } else if (u instanceof FilterOnState) {
      result = new ActivatedResultWithLensState(
          new SsaStyleHolder(((FilterOnState) u).lens, null, 2, null),
          false);
    } else {
      if (u instanceof FirstFrameReady) {
        boolean lensFirstFrameRendered = true;
        return Observable2.just(
            new ActivatedResultWithLensState(
                new SsaStyleHolder(((FirstFrameReady) u).lens, null, 2, null),
                lensFirstFrameRendered));
      }
      if (u instanceof Loaded) {
        return Observable2.just(new ActivatedResultWithLensState(
            new SsaStyleHolder(((Loaded) u).lens, null, 2, null), true));
      }
      if (u instanceof TurnedOffState) {
        return EmptyObservable3.EMPTY;
      }
      if (!(u instanceof LensFeature3)) {
        throw new vq8();
      }
      result = new ActivatedResultWithLensState(new IdleState4(null, 1, null), false);
    }
    return Observable2.just(result);
  }
}
