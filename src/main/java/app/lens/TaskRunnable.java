/*
 * Runnable that, when run, hands its stored LensEvent to the owner's scheduler, so the event is
 * scheduled only once the runnable is executed.
 */
package app.lens;

public class TaskRunnable implements Runnable {
    public final TaskOwner owner;
    public final LensEvent update;

    public TaskRunnable(TaskOwner owner, LensEvent update) {
        this.owner = owner;
        this.update = update;
    }

    @Override
    public void run() {
        owner.scheduler.schedule(update);
    }
}
