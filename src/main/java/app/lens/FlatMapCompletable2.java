package app.lens;

import com.belrorix.camerakit.internal.xk8;

public final class FlatMapCompletable2<T> extends CompletableBase {
    public final UpstreamSource<T> source;
    public final xn5<? super T, ? extends ExtensionMarker> mapper;

    public FlatMapCompletable2(UpstreamSource<T> singleSource, xn5<? super T, ? extends ExtensionMarker> function) {
        this.source = singleSource;
        this.mapper = function;
    }

    @Override
    public void subscribeActual(ga2 completableObserver) {
        xk8 flatMapCompletableObserver = new xk8<>(completableObserver, this.mapper);
        completableObserver.a(flatMapCompletableObserver);
        this.source.subscribe(flatMapCompletableObserver);
    }
}
