package app.lens;

import com.belrorix.camerakit.internal.Pair2;
import com.belrorix.camerakit.internal.RegisteredDisposableTask;

public final class DisposableRegistrar<T> implements ValueConsumer2 {
   public final LensEngine disposables;

   public DisposableRegistrar(LensEngine disposables) {
      super();
      this.disposables = disposables;
   }

   @Override
   public void accept(Object value) {
      Pair2 pair = (Pair2)value;
      String key = (String)pair.first;
      final Disposable disposable = (Disposable)pair.second;
      Preconditions6.checkNotNullExpressionValue(disposable, "disposable");
      this.disposables.addDisposable(disposable);
      this.disposables.runOnEngineThread(new RegisteredDisposableTask(this, disposable, key));
   }
}
