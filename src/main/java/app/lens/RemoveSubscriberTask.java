package app.lens;

public final class RemoveSubscriberTask implements Task {
    public final AddToSetOnSubscribe owner;
    public final RunningStats subscriber;

    public RemoveSubscriberTask(AddToSetOnSubscribe addToSetOnSubscribe, RunningStats runningStats) {
        this.owner = addToSetOnSubscribe;
        this.subscriber = runningStats;
    }

    @Override
    public final void run() {
        this.owner.source.subscribers.remove(this.subscriber);
    }
}
