/*
 * Thread-bound context. current returns the context stored for this thread, or ROOT when there is
 * none. attach stores this context and returns the one it replaced, and detach restores a given
 * context, logging when this context was not the attached one. Calls must pair: keep what attach
 * returns and pass it to detach.
 */
package app.lens;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ScopedContext {

  public static final Logger LOG = Logger.getLogger(ScopedContext.class.getName());

  public static final ScopedContext ROOT = new ScopedContext();

  public static ScopedContext current() {
    ScopedContext current = ContextStorageHolder.STORAGE.getSession();
    return current == null ? ROOT : current;
  }

  public ScopedContext attach() {
    ScopedContext previous = ((ThreadLocalStorage) ContextStorageHolder.STORAGE).getSession();
    ThreadLocalStorage.CURRENT_CONTEXT.set(this);
    // An empty slot is reported as ROOT, so the caller can pass the result straight back to
    // detach.
    return previous == null ? ROOT : previous;
  }

  public void detach(ScopedContext toAttach) {
    checkNotNull(toAttach, "toAttach");
    // A mismatch is only logged; the given context is restored either way.
    if (((ThreadLocalStorage) ContextStorageHolder.STORAGE).getSession() != this) {
      ThreadLocalStorage.LOG.log(
          Level.SEVERE,
          "Context was not attached when detaching",
          new Throwable().fillInStackTrace());
    }
    // Restoring ROOT clears the thread slot rather than storing ROOT in it.
    if (toAttach != ROOT) {
      ThreadLocalStorage.CURRENT_CONTEXT.set(toAttach);
    } else {
      // Cleanup potential leak when there are no more contexts attached for the thread.
      ThreadLocalStorage.CURRENT_CONTEXT.set(null);
    }
  }

  public ScopedContext() {
    // A depth of 0 never reaches the threshold, so this constructor never logs.
    checkDepth(0);
  }

  public static <T> T checkNotNull(T reference, Object errorMessage) {
    if (reference == null) {
      throw new NullPointerException(String.valueOf(errorMessage));
    }
    return reference;
  }

  public static void checkDepth(int number) {
    // Logs only when the depth is exactly 1000, not for any other value.
    if (number == 1000) {
      LOG.log(
          Level.SEVERE,
          "Context ancestry chain length is abnormally long. This suggests an error in application code. Length exceeded: 1000",
          new Exception());
    }
  }
}
