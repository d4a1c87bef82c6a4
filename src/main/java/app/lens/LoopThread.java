package app.lens;

public class LoopThread extends Thread {
   public final FrameDecoder task;

   public LoopThread(FrameDecoder task) {
      this.task = task;
   }

   @Override
   public void run() {
      FrameDecoder task = this.task;

      try {
         while (task.decodeLoop()) {
         }
      } catch (InterruptedException e) {
         throw new IllegalStateException(e);
      }
   }
}
