/*
 * Observable of scroll events from a RecyclerView for a given position. Each subscription on the
 * main thread creates a RecyclerScrollDisposable and registers that disposable's scroll listener
 * on the view.
 */
package app.lens;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewEvents extends Observable<PlaceholderBase> {

    public final RecyclerView recyclerView;
    public final int position;

    public void subscribeActual(Observer3<? super PlaceholderBase> observer) {
        Preconditions6.i(observer, "observer");
        if (ThreadChecks.checkMainThread(observer)) {
            RecyclerScrollDisposable disposable = new RecyclerScrollDisposable(recyclerView, observer, position);
            // onSubscribe runs before the listener is registered, so the observer already holds
            // the disposable when the first event arrives.
            observer.onSubscribe(disposable);
            recyclerView.l(disposable.scrollListener);
        }
    }

    public RecyclerViewEvents(RecyclerView recyclerView, int position) {
        super();
        Preconditions6.i(recyclerView, "recyclerView");
        this.recyclerView = recyclerView;
        this.position = position;
    }
}
