package app.lens;

public final class ListenerRemover4 implements Task {

    public final RunningStats listener;

    public final EmitterSubscriber4 owner;

    @Override
    public final void run() {
        EmitterSubscriber4 emitterSubscriber4 = this.owner;
        emitterSubscriber4.source.listeners.remove(this.listener);
    }

    public ListenerRemover4(EmitterSubscriber4 emitterSubscriber4, RunningStats runningStats) {
        this.owner = emitterSubscriber4;
        this.listener = runningStats;
    }
}
