package app.lens;

import com.belrorix.camerakit.internal.lo8;
import com.belrorix.camerakit.internal.mo8;
import com.belrorix.camerakit.internal.oo8;

public final class SerializedProcessor<T> extends EventSubject<T> implements Filter<Object> {

    public final EventSubject<T> downstream;
    public boolean emitting;
    public ChunkedBuffer<Object> queue;
    public volatile boolean terminated;


    public SerializedProcessor(EventSubject<T> actual) {
        this.downstream = actual;
    }


    @Override
    public void onNext(T value) {
        if (terminated) {
            return;
        }

        synchronized (this) {
            if (terminated) {
                return;
            }
            if (emitting) {
                ChunkedBuffer<Object> object = queue;
                if (object == null) {
                    object = new ChunkedBuffer<>(4);
                    queue = object;
                }
                object.add(value);
                return;
            }
            emitting = true;
        }

        downstream.onNext(value);
        drainQueue();
    }

    @Override
    public void onError(Throwable error) {
        boolean valueUpdated;
        if (terminated) {
            ReactiveHooks.reportError(error);
            return;
        } else {
            synchronized (this) {
                if (terminated) {
                    valueUpdated = true;
                } else {
                    terminated = true;
                    if (emitting) {
                        ChunkedBuffer<Object> object = queue;
                        if (object == null) {
                            object = new ChunkedBuffer<>(4);
                            queue = object;
                        }
                        mo8 notification = new mo8(error);
                        object.head[0] = notification;
                        return;
                    }
                    emitting = true;
                    valueUpdated = false;
                }
            }
        }
        if (valueUpdated) {
            ReactiveHooks.reportError(error);
        } else {
            downstream.onError(error);
        }

    }



    @Override
    public void onComplete() {
        if (terminated) {
            return;
        }
        synchronized (this) {
            if (terminated) {
                return;
            }
            terminated = true;
            if (emitting) {
                ChunkedBuffer<Object> object = queue;
                if (object == null) {
                    object = new ChunkedBuffer<>(4);
                    queue = object;
                }
                object.add(oo8.COMPLETE);
                return;
            }
            emitting = true;
        }

        downstream.onComplete();

    }

    @Override
    public void onSubscribe(DisposableResource disposable) {
        boolean c;
        if (terminated) {
            c = true;
        } else {
            synchronized (this) {
                if (terminated) {
                    c = true;
                } else {
                    if (emitting) {
                        ChunkedBuffer<Object> object = queue;
                        if (object == null) {
                            object = new ChunkedBuffer<>(4);
                            queue = object;
                        }
                        object.add(new lo8(disposable));
                        return;
                    }
                    emitting = true;
                    c = false;
                }
            }
        }
        if (c) {
            disposable.dispose();
        } else {
            downstream.onSubscribe(disposable);
            drainQueue();
        }

    }

    @Override
    public void subscribeActual(ResultObserver<? super T> observer) {
        downstream.subscribe(observer);
    }


    public void drainQueue() {
        for (; ; ) {
            ChunkedBuffer<Object> object;
            synchronized (this) {
                object = queue;
                if (object == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            object.forEach(this);
        }
    }

    @Override
    public boolean matches(Object value) {
        if (oo8.b(value, downstream)) {
            return true;
        }
        return false;
    }
}
