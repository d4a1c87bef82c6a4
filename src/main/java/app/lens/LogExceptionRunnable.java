package app.lens;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class LogExceptionRunnable implements Runnable {
    public static final Logger logger = Logger.getLogger(LogExceptionRunnable.class.getName());
    public final Runnable delegate;

    public LogExceptionRunnable(Runnable runnable) {
        this.delegate = Preconditions3.c(runnable, "task");
    }

    @Override
    public void run() {
        try {
            this.delegate.run();
        } catch (Throwable t) {
            logger.log(Level.SEVERE, "Exception while executing runnable " + this.delegate, t);
            ThrowableSupport.c(t);
            throw new AssertionError(t);
        }
    }

    @Override
    public String toString() {
        return "LogExceptionRunnable(" + this.delegate + ")";
    }
}
