package app.lens;

public abstract class ScheduledWorkerBase extends Scheduler {
}
