package app.lens;

public final class ObserverRemovalTask implements Task
{
    public final ListeningSource owner;
    public final RunningStats listener;
    
    public ObserverRemovalTask(final ListeningSource owner, final RunningStats listener) {
        this.owner = owner;
        this.listener = listener;
    }
    
    @Override
    public final void run() {
        this.owner.subject.listeners.remove(this.listener);
    }
}
