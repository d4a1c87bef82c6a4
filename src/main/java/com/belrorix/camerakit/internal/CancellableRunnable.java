/*
 * Runnable wrapper whose own AtomicInteger value drives a state machine, so that dispose and run
 * can race from different threads without losing the outcome. run moves the state from 0 to 1 and,
 * on finishing, from 1 to 2. dispose moves it from 0 straight to 4 or, during a run, from 1
 * through 3 to 4 while it interrupts the runner. The parent is notified once the task ends or is
 * disposed.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicInteger;

import app.lens.Disposable;
import app.lens.ItemFilter2;

// States: 0 ready, 1 running, 2 finished, 3 interrupting, 4 disposed.
public final class CancellableRunnable extends AtomicInteger implements Runnable, Disposable {
    public final Runnable task;
    public final ItemFilter2 parent;
    /**
     * Set before the 0-to-1 transition so that a dispose landing right after it still finds a
     * thread to interrupt.
     */
    public volatile Thread runner;

    public CancellableRunnable(Runnable runnable, ItemFilter2 parent) {
        this.task = runnable;
        this.parent = parent;
    }

    public void notifyCompleted() {
        ItemFilter2 parent = this.parent;
        if (parent != null) {
            parent.accepts(this);
        }
    }

    @Override
    public void dispose() {
        while (true) {
            int i = get();
            // A finished or disposed task returns here without notifying the parent a second time.
            if (i >= 2) {
                return;
            }
            // If either compareAndSet fails, another thread changed the state, and the loop
            // rereads it.
            if (i == 0) {
                if (compareAndSet(0, 4)) {
                    break;
                }
            } else if (compareAndSet(1, 3)) {
                Thread thread = this.runner;
                if (thread != null) {
                    thread.interrupt();
                    this.runner = null;
                }
                set(4);
                break;
            } else {
                continue;
            }
        }
        notifyCompleted();
    }

    @Override
    public boolean isDisposed() {
        return get() >= 2;
    }

    @Override
    public void run() {
        if (get() == 0) {
            this.runner = Thread.currentThread();
            if (compareAndSet(0, 1)) {
                try {
                    this.task.run();
                } catch (Throwable th) {
                    this.runner = null;
                    if (compareAndSet(1, 2)) {
                        notifyCompleted();
                    } else {
                        while (get() == 3) {
                            Thread.yield();
                        }
                        Thread.interrupted();
                    }
                    throw th;
                }
                this.runner = null;
                if (compareAndSet(1, 2)) {
                    notifyCompleted();
                    return;
                }
                // Losing the 1-to-2 race means dispose is interrupting, so wait until it reaches 4
                // and then clear the interrupt flag so it does not carry into the thread's later
                // work.
                while (get() == 3) {
                    Thread.yield();
                }
                Thread.interrupted();
            } else {
                this.runner = null;
            }
        }
    }
}
