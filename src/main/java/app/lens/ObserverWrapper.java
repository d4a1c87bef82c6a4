package app.lens;

import com.belrorix.camerakit.internal.z18;

import java.util.concurrent.atomic.AtomicReference;

public final class ObserverWrapper implements CompletionObserver {
   public final AtomicReference<DisposableRef> disposables;
   public final CompletionObserver downstream;

   public ObserverWrapper(AtomicReference<DisposableRef> disposables, CompletionObserver downstream) {
      this.disposables = disposables;
      this.downstream = downstream;
   }

   @Override
   public void onComplete() {
      this.downstream.onComplete();
   }

   @Override
   public void onError(Throwable error) {
      this.downstream.onError(error);
   }

   @Override
   public void onSubscribe(DisposableRef disposable) {
      z18.a(this.disposables, disposable);
   }
}
