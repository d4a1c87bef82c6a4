package app.lens;

import com.belrorix.camerakit.internal.se8;

public final class DisposingObservable<T> extends UpstreamObservable<T, T> {
    public final Task disposer;

    public DisposingObservable(ObservableSource2<T> inner, Task disposer) {
        super(inner);
        this.disposer = disposer;
    }

    @Override
    public void subscribeActual(Observer3<? super T> s) {
        source.subscribe(new se8<>(s, this.disposer));
    }
}
