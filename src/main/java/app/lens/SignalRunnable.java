package app.lens;

public final class SignalRunnable implements Task {
    public final ControlPanelFactory target;

    public SignalRunnable(ControlPanelFactory controlPanelFactory) {
        this.target = controlPanelFactory;
    }

    @Override
    public final void run() {
        this.target.callback.accept(Boolean.TRUE);
    }
}
