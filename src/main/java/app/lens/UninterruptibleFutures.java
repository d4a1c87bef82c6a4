package app.lens;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public abstract class UninterruptibleFutures extends AbstractUtils {
    public static <V> V getUninterruptibly(Future<V> future) throws ExecutionException {
        AbstractFuture<V> abstractFuture = (AbstractFuture) future;
        Preconditions3.checkState(abstractFuture.isDone(), "Future was expected to be done: %s", abstractFuture);
        boolean interrupted = false;
        while (true) {
            try {
                V v = abstractFuture.get();
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                return v;
            } catch (InterruptedException e) {
                interrupted = true;
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
        }
    }
}
