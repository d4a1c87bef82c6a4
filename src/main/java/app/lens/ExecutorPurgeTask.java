package app.lens;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class ExecutorPurgeTask implements Runnable {
    public ExecutorPurgeTask() {
    }

    @Override
    public void run() {
        ArrayList executorList = new ArrayList(SchedulerPurgeHelper.purgeRegistry.keySet());
        Iterator iterator = executorList.iterator();

        while(iterator.hasNext()) {
            ScheduledThreadPoolExecutor executor = (ScheduledThreadPoolExecutor)iterator.next();
            if (executor.isShutdown()) {
                SchedulerPurgeHelper.purgeRegistry.remove(executor);
            } else {
                executor.purge();
            }
        }

    }
}
