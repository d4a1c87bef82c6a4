/*
 * Single-value source for a list of filter requests. On subscribe, it asks the engine to run a
 * ListSourceCallback once the data source's config is ready. The returned handle is then linked to
 * the emitter through DisposableHelper.set.
 */
package app.lens;

import com.belrorix.camerakit.internal.DisposableHelper;
import com.belrorix.camerakit.internal.ListSourceCallback;
import com.belrorix.camerakit.internal.SingleEmitter;

import java.util.List;

public final class ListSource<T> implements ResultCallback2<List<? extends FilterRequest>> {

    public final DefaultMultiFilterApplicator dataSource;

    public final Object key;

    @Override
    public final void subscribe(TypedMarker3<List<? extends FilterRequest>> emitter) {
        Preconditions6.checkNotNullParameter(emitter, "emitter");
        SingleEmitter singleEmitter = (SingleEmitter) emitter;

        // An emitter that is already disposed gets no work scheduled.
        if (singleEmitter.isDisposed()) {
            return;
        }
        DisposableHelper.set(singleEmitter, LensEngine.runWhenReady(this.dataSource.config, new ListSourceCallback(this, emitter)));
    }

    public ListSource(DefaultMultiFilterApplicator dataSource, Object upstream) {
        this.dataSource = dataSource;
        this.key = upstream;
    }
}
