package app.lens;

import com.belrorix.camerakit.internal.CancellableSingleObserver;

public final class ScheduledSource2<T> extends Observable<T> {
    public final SingleSource<T> source;
    public final Task task;

    public ScheduledSource2(SingleSource<T> source, Task task) {
        this.source = source;
        this.task = task;
    }

    @Override
    public void subscribeActual(Observer2<? super T> observer) {
        source.subscribe(new CancellableSingleObserver<T>(observer, task));
    }
}
