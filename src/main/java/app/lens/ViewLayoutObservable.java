package app.lens;

import android.view.View;

public final class ViewLayoutObservable extends EventStream<UnitValue> {
    public final View view;

    public ViewLayoutObservable(View view) {
        Preconditions6.checkNotNullArgument(view, "view");
        this.view = view;
    }

    @Override
    public void subscribeActual(Observer3<? super UnitValue> observer3) {
        Preconditions6.checkNotNullArgument(observer3, "observer");
        if (!MainThreadChecker.checkMainThread(observer3)) {
            return;
        }
        ViewLayoutObserver viewLayoutObserver = new ViewLayoutObserver(this.view, observer3);
        observer3.onSubscribe(viewLayoutObserver);
        this.view.getViewTreeObserver().addOnGlobalLayoutListener(viewLayoutObserver);
    }
}
