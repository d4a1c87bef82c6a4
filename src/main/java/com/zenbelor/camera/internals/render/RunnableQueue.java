package com.zenbelor.camera.internals.render;

import java.util.LinkedList;

/**
 * A {@link RunnableQueue} is used to queue {@link Runnable}s for later execution.
 */
public class RunnableQueue {
    private final LinkedList<Runnable> tasks = new LinkedList<Runnable>();

    public void add(Runnable runnable) {
        synchronized (tasks) {
            tasks.addLast(runnable);
        }
    }

    /**
     * Tasks run in FIFO order while the lock is held, so add() from another thread blocks until
     * the queue is empty.
     */
    public void runAll() {
        synchronized (tasks) {
            while (!tasks.isEmpty()) {
                tasks.removeFirst().run();
            }
        }
    }
}
