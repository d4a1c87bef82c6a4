package app.lens;

import java.util.Collection;

public abstract class QueueDrainHelper {
    public static <T, U> void drainLoop(Pollable<T> queue, Observer3<? super U> observer, boolean delayError, DisposableResource resource, Converter3<T, U> converter) {
        int missed = 1;
        while (true) {
            DrainSubscriber subscriber = (DrainSubscriber) converter;
            if (!checkTerminated(subscriber.done, queue.isEmpty(), observer, delayError, queue, resource, converter)) {
                while (true) {
                    boolean done = subscriber.done;
                    T item = queue.poll();
                    boolean empty = item == null;
                    if (!checkTerminated(done, empty, observer, delayError, queue, resource, converter)) {
                        if (empty) {
                            missed = subscriber.wip.addAndGet(-missed);
                            if (missed == 0) {
                                return;
                            }
                            break;
                        } else {
                            DrainSubscriber bufferSubscriber = (BoundedBufferSubscriber) converter;
                            Collection collection = (Collection) item;
                            bufferSubscriber.downstream.onNext(collection);
                        }
                    } else {
                        return;
                    }
                }
            } else {
                return;
            }
        }
    }

    public static <T, U> boolean checkTerminated(boolean done, boolean empty, Observer3<?> observer, boolean delayError, ThrowingQueue<?> queue, DisposableResource resource, Converter3<T, U> converter) {
        if (((DrainSubscriber) converter).cancelled) {
            queue.clear();
            resource.dispose();
            return true;
        }
        if (done) {
            if (!delayError) {
                if (empty) {
                    if (resource != null) {
                        resource.dispose();
                    }
                    observer.onComplete();
                    return true;
                }
            } else if (empty) {
                if (resource != null) {
                    resource.dispose();
                }
                observer.onComplete();
                return true;
            }
        }
        return false;
    }
}
