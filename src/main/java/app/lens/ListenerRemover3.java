package app.lens;

public final class ListenerRemover3 implements Task {

    public final SourceSubscriber2 owner;

    public final RunningStats listener;

    public ListenerRemover3(SourceSubscriber2 owner, RunningStats listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void run() {
        owner.owner.listeners.remove(listener);
    }
}
