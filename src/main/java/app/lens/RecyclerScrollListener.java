package app.lens;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerScrollListener extends RecyclerView.OnScrollListener {
  public final ScrollEventSource scrolling;
  public final Observer3 dispatcher;

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    Preconditions6.checkArgumentNotNull(recyclerView, "recyclerView");
    if (!scrolling.disposed.get()) {
      dispatcher.onNext(new RecyclerViewScrollEvent(recyclerView, dx, dy));
    }
  }

  public RecyclerScrollListener(ScrollEventSource scrolling, Observer3 dispatcher) {
    super();
    this.scrolling = scrolling;
    this.dispatcher = dispatcher;
  }
}
