package app.lens;

public final class RemoveOnDispose implements Task {
    public final EventPublisher owner;
    public final RunningStats entry;

    public RemoveOnDispose(EventPublisher owner, RunningStats entry) {
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public final void run() {
        owner.pendingEvents.events.remove(entry);
    }
}
