package app.lens;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewLayoutObserver extends ScheduledAction implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final Observer3<? super UnitValue> observer;

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        if (this.started.get()) {
            return;
        }
        this.observer.onNext(UnitValue.INSTANCE);
    }

    public ViewLayoutObserver(View view, Observer3<? super UnitValue> observer) {
        Preconditions6.checkNotNullArgument(view, "view");
        Preconditions6.checkNotNullArgument(observer, "observer");
        this.view = view;
        this.observer = observer;
    }

    @Override // app.lens.ScheduledAction
    public void execute() {
        this.view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
