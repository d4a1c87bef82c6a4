package app.lens;

import android.view.View;

/** Maps a view to an observable built around that view. */
public final class ViewClickMapper<T, R> implements Mapper2 {

  public final ResultFilter owner;

  public ViewClickMapper(ResultFilter owner) {
    this.owner = owner;
  }

  @Override
  public Object apply(Object o) {
    View view = (View) o;
    Preconditions6.checkParameter(view, "view");
    // Builds a new observable for each view and hands this mapper to the gesture source.
    return new CreateObservable(new TouchGestureSource(this, view));
  }
}
