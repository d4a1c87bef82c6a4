package app.lens;

public final class ActionCompletionTask implements Task {
    public final ActionPublisher action;
    public final Disposable disposable;

    public ActionCompletionTask(ActionPublisher action, Disposable disposable) {
        this.action = action;
        this.disposable = disposable;
    }

    @Override
    public final void run() {
        action.publish(UnitValue.INSTANCE);
        disposable.dispose();
    }
}
