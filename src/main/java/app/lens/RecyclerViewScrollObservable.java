package app.lens;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewScrollObservable extends Observable<Integer> {
   public final RecyclerView recyclerView;

   @Override
   public void subscribeActual(Observer3<? super Integer> observer) {
      Preconditions6.checkParameterIsNotNull(observer, "observer");
      if (MainThreadChecker.checkMainThread(observer)) {
         RecyclerViewScrollEvents listener = new RecyclerViewScrollEvents(this.recyclerView, observer);
         observer.onSubscribe(listener);
         this.recyclerView.l(listener.scrollListener);
      }
   }

   public RecyclerViewScrollObservable(RecyclerView view) {
      super();
      Preconditions6.checkParameterIsNotNull(view, "view");
      this.recyclerView = view;
   }
}
