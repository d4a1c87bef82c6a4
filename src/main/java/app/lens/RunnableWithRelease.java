/*
 * Wraps a task so that the releaser is released after the task runs, whether the task returns
 * normally or throws.
 */
package app.lens;

public class RunnableWithRelease implements Runnable {
     public final Runnable task;

     public final ReleaseHandle releaser;

     public RunnableWithRelease(Runnable task, ReleaseHandle releaser) {
          this.task = task;
          this.releaser = releaser;
     }

     @Override
     public void run() {
          try {
               task.run();
          } finally {
               releaser.release();
          }
     }
}
