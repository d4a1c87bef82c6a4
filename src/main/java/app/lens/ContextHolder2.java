package app.lens;

public final class ContextHolder2 {

    public ContextHolder2(ScheduledWorkerBase scheduler) {
    }
}
