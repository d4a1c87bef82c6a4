package app.lens;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Allows to observe recycler view scroll state transitions (e.g. dragging, settling).
 */
public final class ScrollStateListener extends RecyclerView.OnScrollListener {

  public final RecyclerViewScrollEvents scrollState;
  public final Observer3 scrollCallback;

  public ScrollStateListener(RecyclerViewScrollEvents scrollState, Observer3 scrollCallback) {
    super();
    this.scrollState = scrollState;
    this.scrollCallback = scrollCallback;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    Preconditions6.checkParameterIsNotNull(recyclerView, "recyclerView");
    if (!scrollState.disposed.get()) {
      scrollCallback.onNext(Integer.valueOf(newState));
    }
  }
}
