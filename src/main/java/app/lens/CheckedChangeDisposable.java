package app.lens;

import android.widget.CompoundButton;

public final class CheckedChangeDisposable extends ScheduledAction implements CompoundButton.OnCheckedChangeListener {
    public final CompoundButton view;
    public final Observer3<? super Boolean> observer;

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Preconditions6.checkNotNull(compoundButton, "compoundButton");
        if (!started.get()) {
            this.observer.onNext(z);
        }
    }

    public CheckedChangeDisposable(CompoundButton view, Observer3<? super Boolean> observer) {
        Preconditions6.checkNotNull(view, "view");
        Preconditions6.checkNotNull(observer, "observer");
        this.view = view;
        this.observer = observer;
    }

    @Override
    public void execute() {
        this.view.setOnCheckedChangeListener(null);
    }
}
