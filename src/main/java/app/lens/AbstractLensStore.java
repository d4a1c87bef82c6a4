package app.lens;

import java.util.concurrent.TimeUnit;

public abstract class AbstractLensStore implements ObservableSourceProvider {
   static {
      new LensStoreCompanion();
   }

   @Override
   public Observable<Object> observe() {
      PersistenceHolder holder = (PersistenceHolder)this;
      Object store = holder.lensStore;
      // Creates the store once, double-checked on the uninitialized marker.
      if(store instanceof UninitializedMarker) {
         synchronized(store) {
            Object current = holder.lensStore;
            if(current instanceof UninitializedMarker) {
               LensPersistenceUseCase lensPersistenceUseCase = holder.lensPersistenceUseCase();
               Observable<LensCore> lensCore = ((LensCoreComponent)holder.lensCoreComponent).observeLensCore();
               long delayMillis = holder.delayMillis;
               QualifiedSchedulers qualifiedSchedulers = holder.qualifiedSchedulers();
               Preconditions6.checkNotNullParameter(lensPersistenceUseCase, "lensPersistenceUseCase");
               Preconditions6.checkNotNullParameter(lensCore, "lensCore");
               Preconditions6.checkNotNullParameter(qualifiedSchedulers, "qualifiedSchedulers");
               current = new LensPersistenceObserver(lensCore, lensPersistenceUseCase, qualifiedSchedulers, delayMillis, TimeUnit.MILLISECONDS);
               holder.lensStore = LazyChecks.reentrantCheck(holder.lensStore, current);
            }
            Object previous = store;
            store = current;
         }
      }
      LensPersistenceObserver observer = (LensPersistenceObserver)store;
      return ObservableFactory.fromSource(observer);
   }

   @Override
   public Disposable subscribe() {
      Disposable disposable = this.observe().subscribe();
      Preconditions6.checkNotNullExpressionValue(disposable, "observe().subscribe()");
      return disposable;
   }
}
