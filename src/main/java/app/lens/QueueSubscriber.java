package app.lens;

import com.belrorix.camerakit.internal.bk8;
import com.belrorix.camerakit.internal.z18;

import java.util.concurrent.atomic.AtomicReference;

public final class QueueSubscriber<T, R> implements Observer3<T> {
    public final bk8<T, R> processor;
    public final BufferQueue<T> queue;
    public volatile boolean finished;
    public Throwable error;
    public final AtomicReference<DisposableHandle> subscription = new AtomicReference<>();

    public QueueSubscriber(bk8<T, R> processor, int bufferSize) {
        this.processor = processor;
        this.queue = new BufferQueue<>(bufferSize);
    }

    @Override
    public void onSubscribe(DisposableHandle subscription) {
        z18.c(this.subscription, subscription);
    }

    @Override
    public void onNext(T t) {
        queue.offer(t);
        processor.b();
    }

    @Override
    public void onError(Throwable throwable) {
        this.error = throwable;
        finished = true;
        processor.b();
    }

    @Override
    public void onComplete() {
        finished = true;
        processor.b();
    }
}
