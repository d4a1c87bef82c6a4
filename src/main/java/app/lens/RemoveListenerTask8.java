package app.lens;

public final class RemoveListenerTask8 implements Task {

    public final EmitterSource3 owner;
    public final RunningStats listener;

    @Override
    public final void run() {
        owner.holder.accumulators.remove(listener);
    }

    public RemoveListenerTask8(EmitterSource3 emitterSource3, RunningStats runningStats) {
        owner = emitterSource3;
        listener = runningStats;
    }
}
