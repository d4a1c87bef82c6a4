package app.lens;

import java.util.concurrent.Callable;

public final class MaybeSwitchCallable<V> implements Callable {
   public final FavoriteLensesSource detector;

   public MaybeSwitchCallable(FavoriteLensesSource detector) {
      this.detector = detector;
   }

   @Override
   public Object call() {
      Observable2 signals = this.detector.filterLifecycle.switchMapMaybe(EventToSignalMapper.INSTANCE).distinctUntilChanged();
      Preconditions6.checkNotNullWithMessage(signals, "switchMapMaybe { event -\u2026  .distinctUntilChanged()");
      return signals.switchMap(new FavoriteLensMapper<>(this));
   }
}
