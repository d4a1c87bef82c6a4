package app.lens;

import java.util.concurrent.Callable;

public final class ActionFilterCallable<V> implements Callable {
   public final ActionResultStore source;

   public ActionFilterCallable(ActionResultStore source) {
      this.source = source;
   }

   @Override
   public Object call() {
      Observable2<ViewBase> actions = this.source.actions.filter(LensInstanceFilter.INSTANCE);
      Preconditions6.checkNotNullWithMessage(actions, "relay\n            .filte\u2026it is Action.Deactivate }");
      com.belrorix.camerakit.internal.jx0 tag = com.belrorix.camerakit.internal.jx0.LOOKSERY;
      Observable2 result = actions.distinctUntilChanged().switchMap(new ActionMapper5<>(this)).map(ActiveStateMapper.INSTANCE).distinctUntilChanged();
      Preconditions6.checkNotNullWithMessage(result, "relay\n            .filte\u2026  .distinctUntilChanged()");
      return result;
   }
}
