package app.lens;

import com.belrorix.lenses.camera.textinput.DefaultTextInputView;

public final class TextInputSubscription extends ScheduledAction implements DefaultTextInputView.b_2 {
    public final DefaultTextInputView view;
    public final Observer3<? super TextInputEvent> observer;

    @Override
    public void b() {
        DefaultTextInputView defaultTextInputView = this.view;
        defaultTextInputView.g = null;
        defaultTextInputView.accept(DefaultPayload.INSTANCE);
    }

    public void emitEvent(TextInputEvent event) {
        Preconditions6.checkNotNullParameter(event, "event");
        try {
            if (!this.started.get()) {
                this.observer.onNext(event);
            }
        } catch (Exception e) {
            if (!this.started.get()) {
                this.observer.onError(e);
                start();
            }
        }
    }

    public TextInputSubscription(DefaultTextInputView defaultTextInputView, Observer3<? super TextInputEvent> observer3) {
        Preconditions6.checkNotNullParameter(defaultTextInputView, "view");
        Preconditions6.checkNotNullParameter(observer3, "observer");
        this.view = defaultTextInputView;
        this.observer = observer3;
    }
}
