package app.lens;

public final class RemoveListenerTask3 implements Task {
    public final AbstractObserverEntry listener;
    public final EmitterSubscriber3 owner;

    public RemoveListenerTask3(EmitterSubscriber3 awaitGroupJob, AbstractObserverEntry riskEngineController) {
        this.owner = awaitGroupJob;
        this.listener = riskEngineController;
    }

    @Override
    public final void run() {
        this.owner.parent.listeners.remove(this.listener);
    }
}
