package app.lens;

import com.belrorix.camerakit.internal.DisposableHelper;
import com.belrorix.camerakit.internal.SafeObserver;

public final class EventPublisher<T> implements ValueConsumer2<EventToken> {
   public final EventFilterHolder holder;

   @Override
   public final void subscribe(TypedStream<EventToken> emitter) {
      Preconditions6.checkParameterNotNull(emitter, "emitter");
      EventToken token = new EventToken();
      SafeObserver<EventToken> observer = (SafeObserver) emitter;
      if (!observer.isDisposed()) {
         DisposableHelper.set(observer, Disposables.fromAction(new EventTokenRemoval(this, token)));
         this.holder.tokens.add(token);
      }

      if (!observer.isDisposed()) {
         observer.onNext(token);
      }

   }

   public EventPublisher(EventFilterHolder holder) {
      this.holder = holder;
   }
}
