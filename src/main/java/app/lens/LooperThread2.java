/*
 * Thread that prepares an Android Looper, publishes it under a lock, raises its own priority and
 * then runs the loop. awaitLooper starts the thread and blocks its caller until the looper exists,
 * the thread dies or the caller is interrupted. start sends the thread to
 * LooperThreadFactory.starter as a ce6 task, while startThread reaches Thread.start through
 * superStart.
 */
package app.lens;

import android.os.Looper;
import android.os.Process;

import com.belrorix.camerakit.internal.ce6;

public final class LooperThread2 extends Thread {
    public final Object lock = new Object();
    public volatile Looper looper;
    public final int priority;

    public LooperThread2(LooperThreadFactory factory, int priority, String name, ThreadGroup group, Runnable runnable, String threadName, long stackSize) {
        super((ThreadGroup)null, (Runnable)null, threadName, stackSize);
        // The priority is stored here and applied later by run, on the new thread itself, through
        // Process.setThreadPriority.
        this.priority = priority;
    }

    public static final void startThread(LooperThread2 thread) {
        thread.superStart();
    }

    public final Looper awaitLooper() {
        start();
        synchronized(lock) {
            // The loop stops when the thread is no longer alive, the waiting thread is interrupted
            // or the looper has been published; waiting inside a loop also covers spurious
            // wakeups.
            while (this.isAlive()) {
                Thread current = Thread.currentThread();
                Preconditions6.checkNotNullValue(current, "currentThread()");
                if (current.isInterrupted() || this.looper != null) {
                    break;
                }

                try {
                    this.lock.wait();
                } catch (InterruptedException e) {
                    // The interrupt flag is restored on the waiting thread, so the next check sees
                    // isInterrupted() and leaves the loop.
                    Thread.currentThread().interrupt();
                }
            }

            Looper result = this.looper;
            // If the loop ended because of death or interruption, looper can still be null here,
            // and that null goes to checkNotNull.
            Preconditions6.checkNotNull(result);
            return result;
        }
    }

    public final void run() {
        Looper.prepare();
        Object monitor = this.lock;
        synchronized(monitor) {
            // The looper is published under the same lock that awaitLooper waits on, and notifyAll
            // wakes every waiter; the volatile field also makes the value visible to the unlocked
            // read at the top of the loop.
            this.looper = Looper.myLooper();
            this.lock.notifyAll();
        }

        // The priority is applied only after the looper is published, so awaitLooper may return
        // before the new priority takes effect.
        Process.setThreadPriority(this.priority);
        Looper.loop();
    }

    public synchronized void start() {
        // Thread.start is not called here; a ce6 wrapping this thread goes to the shared starter
        // executor, and superStart is the route to the real Thread.start.
        LooperThreadFactory.starter.execute(new ce6(this));
    }

    private void superStart() {
        // This private bridge lets the static startThread reach Thread.start, which the start
        // override above would otherwise hide.
        super.start();
    }
}
