package app.lens;

public class CommandRunnable implements Runnable {
   public final ConfigMarker3 task;

   @Override
   public void run() {
      // Only verifies that the task is a non-null ConfigMarkerTask.
      ((ConfigMarkerTask) this.task).getClass();
   }

   public CommandRunnable(ConfigMarker3 task, long time) {
      this.task = task;
   }
}
