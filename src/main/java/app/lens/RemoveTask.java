/*
 * Task that, when run, removes its stats entry from the owner's session store.
 */
package app.lens;

public final class RemoveTask implements Task {
    public final SessionEmitter owner;
    public final RunningStats entry;

    public RemoveTask(SessionEmitter owner, RunningStats entry) {
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public final void run() {
        this.owner.sessionStore.entries.remove(this.entry);
    }
}
