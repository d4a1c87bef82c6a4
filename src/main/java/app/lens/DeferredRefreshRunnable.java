package app.lens;

public class DeferredRefreshRunnable implements Runnable {
   public final u70 owner;

   public DeferredRefreshRunnable(u70 owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      bl6.c_2 task = this.owner.a;
      bl6 stream = task.enclosing;
      int nextAttempt = task.a.d + 1;
      HeaderKey<String> headerKey = bl6.w;
      StreamState state = stream.n(nextAttempt);
      this.owner.a.enclosing.l(state);
   }
}
