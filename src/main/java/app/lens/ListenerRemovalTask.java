package app.lens;

public final class ListenerRemovalTask implements Task
{
    public final AssetEmitter owner;
    public final RunningStats listener;
    
    public ListenerRemovalTask(final AssetEmitter owner, final RunningStats listener) {
        this.owner = owner;
        this.listener = listener;
    }
    
    @Override
    public final void run() {
        this.owner.holder.listeners.remove(this.listener);
    }
}
