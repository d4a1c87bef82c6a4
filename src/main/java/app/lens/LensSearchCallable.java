package app.lens;

import java.util.concurrent.Callable;

public final class LensSearchCallable<V> implements Callable {

    public final SearchRequest source;

    @Override
    public Object call() {
        Observable searchResults = this.source.searchResults;
        com.belrorix.camerakit.internal.jx0 debugTag = com.belrorix.camerakit.internal.jx0.LOOKSERY;
        return Observable.merge(searchResults.x0(new ActionMapper8<>(this)), ja5.e(this.source.executor));
    }

    public LensSearchCallable(SearchRequest searchRequest) {
        this.source = searchRequest;
    }

}
