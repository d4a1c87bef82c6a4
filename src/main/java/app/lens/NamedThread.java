package app.lens;

public final class NamedThread extends Thread {
   public NamedThread(Runnable runnable, String name) {
      super(runnable, name);
   }
}
