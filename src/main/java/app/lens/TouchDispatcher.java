package app.lens;

import android.view.MotionEvent;
import android.view.View;

import com.belrorix.camerakit.internal.p06;

public final class TouchDispatcher implements ModelConsumer {

  public final ModelConsumer touchConsumer;

  public final View viewToDispatchTo;

  public TouchDispatcher(ModelConsumer touchConsumer,
      View viewToDispatchTo) {
    Preconditions6.checkNotNullParameter(touchConsumer, "touchView");
    Preconditions6.checkNotNullParameter(viewToDispatchTo, "viewToDispatchTo");
    this.touchConsumer = touchConsumer;
    this.viewToDispatchTo = viewToDispatchTo;
  }

  @Override
  public void accept(Object o) {
    ResultBase2 model = (ResultBase2) o;
    Preconditions6.checkNotNullParameter(model, "model");
    if (model instanceof NoOpLensAction) {
      touchConsumer.accept(model);
    } else if (model instanceof Interactive) {
      Interactive interactive = (Interactive) model;

      BiFunction<View, MotionEvent, Boolean> touchHandler = interactive.touchHandler;
      Interactive dispatching = Interactive.copy(interactive, new p06(this, touchHandler),
              null,
              2, null);
      touchConsumer.accept(dispatching);
    }
  }
}
