package app.lens;

import com.belrorix.camerakit.internal.b73;
import com.belrorix.camerakit.internal.jx0;

public final class ActionMapper5<T, R> implements Function {
   public final ActionFilterCallable owner;

   public ActionMapper5(ActionFilterCallable owner) {
      this.owner = owner;
   }

   /**
    * NoLensState actions get the relay's EmptyState5 events, each forwarded to transientResults
    * before the transform; any other action gets the shared deactivatedResult.
    */
   @Override
   public Object apply(Object input) {
      ViewBase action = (ViewBase) input;
      Preconditions6.checkNotNullParameter(action, "action");
      Observable result;
      if (action instanceof NoLensState) {
         Observable relay = owner.source.relay.ofType(EmptyState5.class);
         Preconditions6.checkExpressionValueIsNotNull(relay, "ofType(R::class.java)");
         jx0 origin = jx0.LOOKSERY;
         Observable mapped = relay.map(DebugTag.INSTANCE);
         b73 onNext = new b73(owner.source.transientResults);
         ConsumerAdapter21 consumer = new ConsumerAdapter21(onNext);
         // The forwarding side effect ignores errors and completion.
         ValueConsumer2<Object> onError = Functions.NOOP_CONSUMER;
         Action onComplete = Functions.EMPTY_TASK;
         Observable observed = mapped.doOnEach(consumer, onError, onComplete, onComplete);
         Preconditions6.checkNotNullExpressionValue(observed, "relay.ofType<Action.Trig\u2026transientResults::onNext)");
         result = Observables.wrap(observed).transform(IdleState10.INSTANCE);
      } else {
         result = DeactivatedStateHolder.deactivatedResult;
      }

      return result;
   }
}
