package app.lens;

import java.util.logging.Logger;

public final class ThreadLocalStorage extends SessionProvider {

  public static final Logger LOG = Logger.getLogger(ThreadLocalStorage.class.getName());

  /** Context bound to the current thread, if any. */
  public static final ThreadLocal<ScopedContext> CURRENT_CONTEXT = new ThreadLocal<ScopedContext>();

  @Override
  public ScopedContext getSession() {
    ScopedContext current = CURRENT_CONTEXT.get();
    if (current == null) {
      return ScopedContext.ROOT;
    }
    return current;
  }
}
