package app.lens;

import android.view.View;

/**
 * Forwards clicks on a view to an observer; disposing clears the view's click listener.
 */
public final class ViewClickEvents extends ScheduledAction implements View.OnClickListener {

  public final View view;
  public final Observer3<? super UnitValue> observer;

  public ViewClickEvents(View view, Observer3<? super UnitValue> observer) {
    super();
    Preconditions6.checkNotNullParameter(view, "view");
    Preconditions6.checkNotNullParameter(observer, "observer");
    this.view = view;
    this.observer = observer;
  }

  @Override public void onClick(View v) {
    Preconditions6.checkNotNullParameter(v, "");
    if (!started.get()) {
      observer.onNext(UnitValue.INSTANCE);
    }
  }

  @Override public void execute() {
    view.setOnClickListener(null);
  }
}
