package app.lens;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Delivers scroll events of a {@link RecyclerView} to an observer.
 */
public final class RecyclerViewScrollEvents extends ScheduledAction {

  public final RecyclerView recyclerView;
  public final RecyclerView.t_2 scrollListener;

  public RecyclerViewScrollEvents(RecyclerView recyclerView, Observer3<? super Integer> observer) {
    super();
    Preconditions6.checkNotNullParameter(recyclerView, "recyclerView");
    Preconditions6.checkNotNullParameter(observer, "observer");
    this.recyclerView = recyclerView;
    scrollListener = new ScrollStateListener(this, observer);
  }

  @Override public void execute() {
    recyclerView.g1(scrollListener);
  }
}
