/*
 * Subscribes to a source while also scheduling a task on the scheduler after the given delay. A
 * composite is handed to the downstream first. The scheduled task and the source's observer then
 * share that composite and one AtomicBoolean, which lets them coordinate which of them signals the
 * downstream.
 */
package app.lens;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DelayedSource extends BaseSource {
    public final long delay;
    public final p91 scheduler;
    public final ExtensionMarker source;
    public final TimeUnit unit;
    /**
     * Not read in n directly; it reaches the scheduled task through the reference to this
     * instance.
     */
    public final ExtensionMarker fallback;

    public DelayedSource(ExtensionMarker source, long delay, TimeUnit timeUnit, p91 scheduler, ExtensionMarker fallback) {
        this.source = source;
        this.delay = delay;
        this.unit = timeUnit;
        this.scheduler = scheduler;
        this.fallback = fallback;
    }

    @Override
    public void n(Observer3 observer3) {
        kb6 composite = new kb6();
        // The composite reaches the downstream before scheduling or subscribing, so it is
        // available for disposal from the start.
        observer3.a(composite);
        // Shared by both paths so they can tell whether the downstream has already been signalled.
        AtomicBoolean onceDownstream = new AtomicBoolean();
        // The timer is scheduled before the source is subscribed, so it starts even if the source
        // finishes during subscription.
        composite.c(this.scheduler.e(new TimeoutRunnable(this, onceDownstream, composite, observer3), this.delay, this.unit));
        ((BaseSource) this.source).l(new OnceCompletionObserver(composite, onceDownstream, observer3));
    }
}
