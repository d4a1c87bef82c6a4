package app.lens;

import android.view.View;

public final class ViewAttachDisposable extends ScheduledAction implements View.OnAttachStateChangeListener {
    public final View view;
    public final boolean attached;
    public final Observer3<? super UnitValue> observer;

    @Override
    public void onViewAttachedToWindow(View v) {
        Preconditions6.checkNotNull(v, "");
        if (this.attached && !started.get()) {
            this.observer.onNext(UnitValue.a);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        Preconditions6.checkNotNull(v, "");
        if (!this.attached && !started.get()) {
            this.observer.onNext(UnitValue.a);
        }
    }

    public ViewAttachDisposable(View view, boolean attached, Observer3<? super UnitValue> observer) {
        Preconditions6.checkNotNull(view, "view");
        Preconditions6.checkNotNull(observer, "observer");
        this.view = view;
        this.attached = attached;
        this.observer = observer;
    }

    @Override
    public void execute() {
        this.view.removeOnAttachStateChangeListener(this);
    }
}
