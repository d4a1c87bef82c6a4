package app.lens;

import com.belrorix.camerakit.internal.EmptyDisposable;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class TrampolineScheduler extends AbstractScheduler {
    public final PriorityBlockingQueue<DelayedTask2> queue = new PriorityBlockingQueue<>();
    public final AtomicInteger workCounter = new AtomicInteger();
    public final AtomicInteger sequence = new AtomicInteger();
    public volatile boolean disposed;

    @Override
    public boolean isDisposed() {
        return this.disposed;
    }

    @Override
    public void dispose() {
        this.disposed = true;
    }

    @Override
    public Disposable schedule2(Runnable command) {
        return this.enqueue(command, this.now(TimeUnit.MILLISECONDS));
    }

    @Override
    public Disposable scheduleDirect(Runnable command, long delay, TimeUnit unit) {
        long timeToRun = this.now(TimeUnit.MILLISECONDS) + unit.toMillis(delay);
        return this.enqueue(new SleepingRunnable(command, this, timeToRun), timeToRun);
    }

    public Disposable enqueue(Runnable command, long timeToRun) {
        if (this.disposed) {
            return EmptyDisposable.INSTANCE;
        } else {
            DelayedTask2 task = new DelayedTask2(command, timeToRun, this.sequence.incrementAndGet());
            this.queue.add(task);
            if (this.workCounter.getAndIncrement() != 0) {
                return Disposables.fromRunnable(new RemoveDisposableTask(this, task));
            } else {
                // Only the first caller drains the queue; later callers just enqueue
                int missed = 1;

                while(!this.disposed) {
                    DelayedTask2 next = this.queue.poll();
                    if (next == null) {
                        missed = this.workCounter.addAndGet(-missed);
                        if (missed == 0) {
                            return EmptyDisposable.INSTANCE;
                        }
                    } else if (!next.cancelled) {
                        next.task.run();
                    }
                }

                this.queue.clear();
                return EmptyDisposable.INSTANCE;
            }
        }
    }
}
