package app.lens;

public final class ListRemovalTask2 implements Task {
    public final AccumulatorSource owner;
    public final RunningStats entry;

    public ListRemovalTask2(AccumulatorSource owner, RunningStats entry) {
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public void run() {
        owner.owner.pendingEvents.remove(entry);
    }
}
