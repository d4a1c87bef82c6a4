package app.lens;

import com.belrorix.camerakit.internal.kv4;

public final class EventPublisherConsumer<T> implements ValueConsumer2 {
   public final LensStateHolder publisher;

   public EventPublisherConsumer(LensStateHolder publisher) {
      this.publisher = publisher;
   }

   @Override
   public void accept(Object state) {
      FilterInfo filterInfo = ((FilterOnState)state).filterInfo;
      this.publisher.disposables.f(new kv4(filterInfo));
   }
}
