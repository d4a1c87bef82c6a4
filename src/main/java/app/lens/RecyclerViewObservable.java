package app.lens;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewObservable extends Observable2<RecyclerViewScrollEvent> {
    public final RecyclerView recyclerView;

    @Override
    public void subscribeActual(Observer3<? super RecyclerViewScrollEvent> observer) {
        Observer3<? super RecyclerViewScrollEvent> observer2 = observer;
        Preconditions6.checkNotNullParameter(observer2, "observer");
        if (MainThreadChecker.checkSubscriber(observer2)) {
            RecyclerViewScrollListener recyclerViewScrollListener = new RecyclerViewScrollListener(this.recyclerView, observer2);
            observer2.onSubscribe(recyclerViewScrollListener);
            this.recyclerView.l(recyclerViewScrollListener.scrollListener);
        }
    }

    public RecyclerViewObservable(RecyclerView recyclerView2) {
        Preconditions6.checkNotNullParameter(recyclerView2, "view");
        this.recyclerView = recyclerView2;
    }
}
