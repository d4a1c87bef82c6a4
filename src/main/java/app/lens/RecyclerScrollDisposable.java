/*
 * Scheduled action that owns a scroll listener for one RecyclerView. The constructor creates a
 * CenterSnapScrollListener2 bound to this object, which exposes the observer and threshold to it;
 * execute removes that listener from the view.
 */
package app.lens;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerScrollDisposable extends ScheduledAction {
    public final RecyclerView.OnScrollListener scrollListener;
    public final RecyclerView recyclerView;
    public final Observer3<? super PlaceholderBase> observer;
    public final int threshold;

    public RecyclerScrollDisposable(RecyclerView recyclerView, Observer3<? super PlaceholderBase> observer, int i) {
        super();
        Preconditions6.checkNotNullParameter(recyclerView, "recyclerView");
        Preconditions6.checkNotNullParameter(observer, "observer");
        this.recyclerView = recyclerView;
        this.observer = observer;
        this.threshold = i;
        // The constructor only creates the listener and does not add it to the view.
        this.scrollListener = new CenterSnapScrollListener2(this);
    }

    @Override
    public void execute() {
        // The main-thread check runs before the view is touched, because listener removal must
        // happen on the main thread.
        ThreadChecks.checkMainThreadDefault(null, 1, null);
        this.recyclerView.removeOnScrollListener(this.scrollListener);
    }
}
