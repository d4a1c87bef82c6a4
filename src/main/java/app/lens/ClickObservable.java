package app.lens;

import android.view.View;

public final class ClickObservable extends Observable2<UnitValue> {
    public final View view;

    public ClickObservable(View view) {
        Preconditions6.checkArgument(view, "view");
        this.view = view;
    }

    @Override
    public void subscribeActual(Observer3<? super UnitValue> observer) {
        Preconditions6.checkArgument(observer, "observer");
        if (MainThreadChecker.checkMainThread(observer)) {
            final ViewClickEvents in = new ViewClickEvents(this.view, observer);
            observer.onSubscribe(in);
            this.view.setOnClickListener(in);
        }
    }
}
