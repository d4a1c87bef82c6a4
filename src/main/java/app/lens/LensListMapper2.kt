package app.lens

import com.belrorix.camerakit.internal.BackpressureStrategy

/**
 * Maps a list of lenses to a [Flowable] of the latest lens list. Lenses whose source is an
 * [AbstractSourceUri] are resolved asynchronously, the others are emitted as they are.
 */
internal class LensListMapper2<T, R>(
    private val core: LensPrefetchTransformer
) : Mapper<List<RequestConfig>, Flowable<List<RequestConfig>>> {
    override fun apply(lenses: List<RequestConfig>): Flowable<List<RequestConfig>> {
        // An empty list gets the shared empty flowable, since combineLatest over no sources would
        // complete without emitting a list.
        return if (lenses.isEmpty()) {
            EmptyListHolder.emptyListFlowable as Flowable<List<RequestConfig>>
        } else {
            // Each lens becomes its own stream. LATEST keeps only the newest combined list when
            // downstream falls behind.
            Observable
                .combineLatest(lenses.map { lens ->
                    when (lens.sourceUri) {
                        is AbstractSourceUri -> ObservableFromCallable(CachedLensCallable(core, lens))
                            .subscribeOn(core.schedulers.background())
                            .switchMap(LensDownloadTransformer(core, lens))
                        else -> Observable.just(lens)
                    }
                }, LensArrayMapper)
                .toFlowable(BackpressureStrategy.LATEST)
        }
    }
}
