package app.lens;

import android.view.View;

public final class ViewAttachObservable extends Observable2<UnitValue> {
    public final View view;
    public final boolean emitInitial;

    public ViewAttachObservable(View view, boolean emitInitial) {
        Preconditions6.checkParameterIsNotNull(view, "view");
        this.view = view;
        this.emitInitial = emitInitial;
    }

    @Override
    public void subscribeActual(Observer3<? super UnitValue> observer) {
        Preconditions6.checkParameterIsNotNull(observer, "observer");
        if (MainThreadChecker.checkMainThread(observer)) {
            ViewAttachDisposable listener = new ViewAttachDisposable(this.view, this.emitInitial, observer);
            observer.onSubscribe(listener);
            this.view.addOnAttachStateChangeListener(listener);
        }
    }
}
