/*
 * Holds one shared scheduler, read from the main-thread scheduler when the class loads; a null
 * value makes class initialization fail.
 */
package app.lens;

public abstract class DefaultSchedulers {

  public static final Scheduler scheduler;

  static {
    Scheduler result;
    try {
      result = MainThreadScheduler.MAIN_THREAD_SCHEDULER;
      if (result == null) {
        throw new NullPointerException("Scheduler Callable returned null");
      } else {
        scheduler = result;
      }
    } catch (Throwable e) {
      throw Agent.propagate(e);
    }
  }
}
