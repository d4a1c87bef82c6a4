/*
 * Thread whose start() is routed through ThreadLauncher.DEFAULT with an ActionRunner over this
 * thread. Its run() sets the Android thread priority from config before running task. startThread
 * exposes the real Thread.start to code outside the class.
 */
package app.lens;

import java.util.concurrent.Executor;

/*
 * Исполняет переданный task с приоритетом, взятым из поля конфигурации потока.
 */
public final class PriorityThread extends Thread {

    /** Конфигурация потока: приоритет и исполнитель. */
    public final NamedThreadFactory2 config;

    /** Явно переданная задача, которую нужно запустить в потоке. */
    public final Runnable task;

    public PriorityThread(NamedThreadFactory2 config,
                          Runnable task,
                          ThreadGroup group,
                          Runnable target,
                          String name,
                          long stackSize) {
        // The superclass receives null for group and target. Only name and stackSize are used, and
        // the work to run comes from task.
        super(null, null, name, stackSize);
        this.config = config;
        this.task = task;
    }

    public static final void startThread(PriorityThread thread) {
        thread.super$start();
    }

    @Override
    public synchronized void start() {
        // start() itself does not call Thread.start; it hands an ActionRunner over this thread to
        // ThreadLauncher.DEFAULT.
        ThreadLauncher.DEFAULT.launch(new com.belrorix.camerakit.internal.ActionRunner(this));
    }

    private void super$start() {
        super.start();
    }

    @Override
    public void run() {
        final ThreadConfig defaults = com.belrorix.camerakit.internal.ThreadDefaults.CONFIG;
        NamedThreadFactory2 config = this.config;
        Executor executor = config.executor;
        // Priority is set from inside the new thread, because the single-argument
        // setThreadPriority applies to the calling thread.
        android.os.Process.setThreadPriority(config.priority);
        Runnable runnable = this.task;
        // A null task leaves run doing nothing beyond setting the priority.
        if (runnable != null) {
            runnable.run();
        }
    }
}
