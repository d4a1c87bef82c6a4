package app.lens;

import java.util.concurrent.Callable;

public final class ActionsObservableFactory<V> implements Callable {

  public final LensUnlockCoordinator store;

  public ActionsObservableFactory(LensUnlockCoordinator lensUnlockCoordinator) {
    this.store = lensUnlockCoordinator;
  }

  @Override
  public Object call() {
    LensUnlockCoordinator lensUnlockCoordinator = this.store;
    ActionsRelay actionsRelay = lensUnlockCoordinator.lensSubject;
    actionsRelay.getClass();
    Observable2 actions = new DeferredSourceObservable<>(actionsRelay).switchMap(new LensActionMapper4<>(this));
    Preconditions6.checkNotNullExpressionValue(actions, "actionsRelay.toObservabl\u2026          }\n            }");
    LensComponentFilter lensComponentFilter = LensComponentFilter.INSTANCE;
    Observable2 lensComponents =
        new FilteredObservable<>(actions, lensComponentFilter).map(new CastMapper<>(LensComponentBase.class));
    Preconditions6.checkNotNullExpressionValue(lensComponents, "this.filter { it is R }.cast(R::class.java)");
    Observable2 lensObservable =
        lensComponents.take(1L).switchMap(new LockingImpressionMapper<>(lensUnlockCoordinator));
    LensUnlockFilter lensUnlockFilter = LensUnlockFilter.INSTANCE;
    Completable2 unlock =
        new FilteredObservable<>(lensObservable, lensUnlockFilter).flatMapCompletable(new UnlockMapper<>(lensUnlockCoordinator));
    Observable2 merged = new SubscribeOnSource<>(actions, unlock);
    Preconditions6.checkNotNullExpressionValue(merged, "mergeWith(filterByType<L\u2026  .apply()\n            })");
    return merged.share();
  }
}
