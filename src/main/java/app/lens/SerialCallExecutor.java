package app.lens;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SerialCallExecutor implements Executor {
   public static final Logger LOGGER;
   public ArrayDeque<Runnable> queue;
   public boolean running;

   static {
      LOGGER = Logger.getLogger(SerialCallExecutor.class.getName());
   }

   public final void drainQueue() {
      while(true) {
         Runnable task = this.queue.poll();
         if (task == null) {
            return;
         }

         try {
            task.run();
         } catch (Throwable e) {
            LOGGER.log(Level.SEVERE, "Exception while executing runnable " + task, e);
         }
      }
   }

   // Runs the task directly; tasks submitted while one is running are queued and run afterwards.
   @Override
   public void execute(Runnable task) {
      Preconditions3.c(task, "'task' must not be null.");
      if (!this.running) {
         this.running = true;

         try {
            task.run();
         } catch (Throwable e) {
            LOGGER.log(Level.SEVERE, "Exception while executing runnable " + task, e);
         } finally {
            if (this.queue != null) {
               this.drainQueue();
            }

            this.running = false;
         }
      } else {
         if (this.queue == null) {
            this.queue = new ArrayDeque<>(4);
         }

         this.queue.add(task);
      }

   }
}
