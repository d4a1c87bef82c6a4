package app.lens;

public abstract class DebugModeSource implements ObservableSourceProvider {
   static {
      new Utils();
   }

   @Override
   public Observable2<Object> getObservable() {
      Observable2 observable = ((LensComponentProvider) this).debugModeObservable.switchMap(new DebugModeTransformer<>(this));
      Preconditions6.checkNotNullWithMessage(observable, "debugModeObservable.swit\u2026}\n                }\n    }");
      return observable;
   }

   public abstract DebugMode getDebugMode();

   @Override
   public DisposableRef getScheduler() {
      DisposableRef subscription = this.getObservable().subscribe();
      Preconditions6.checkNotNullWithMessage(subscription, "observe().subscribe()");
      return subscription;
   }
}
