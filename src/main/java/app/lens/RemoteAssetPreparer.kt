/*
 * Answers the engine's remote asset requests by looking each asset up under its lens id, origin
 * and source. provideAsset uses a live prepared response, or else waits a bounded time on a
 * pending prepare request. It reports each outcome on statusSubject. The constructor registers a
 * listener and ties the descriptor pipeline and a release action to the engine's disposables.
 */
package app.lens

import com.looksery.sdk.LSCoreManagerWrapper
import com.looksery.sdk.domain.RemoteAssetType
import com.belrorix.camerakit.internal.xe4
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class RemoteAssetPreparer(
    lensCore: LensEngine,
    val coreResourceManager: ResourceResolver,
    val excludedAssetIds: Set<LensId> = emptySet(),
    val prepareTimeout: Long = 5,
    val assetPrepareTimeoutUnit: TimeUnit = TimeUnit.SECONDS,
) : RemoteAssetProvider {

    val resolvedAssetDescriptors = MulticastProcessor.create<AssetDescriptor>().apply {
        // start() lets onNext be called without an upstream subscription; toSerialized keeps calls
        // from several threads in order.
        start()
    }.toSerialized()
    /**
     * Pending preparations by key, waited on by provideAsset when no usable response exists yet.
     */
    val assetIdToPrepareRequests = ConcurrentHashMap<AssetKey, PrepareRequest>()
    val preparedAssets = ConcurrentHashMap<AssetKey, Response>()
    val descriptorStream: ValueConsumer<AssetDescriptor> = ReportingConsumer(this)
    val statusSubject = PublishSubject.create<AssetStatus>().toSerialized()

    init {
        lensCore.addRemoteAssetListener(xe4(this))

        // Incoming descriptors pass through ExcludedLensFilter and then CachedDescriptorMapper;
        // the engine owns the subscription.
        lensCore.addDisposable(
            resolvedAssetDescriptors
                .filter(ExcludedLensFilter(this))
                .flatMap(CachedDescriptorMapper(this))
                .subscribe()
        )

        // Runs ReleaseAssetsAction when the engine disposes its disposables.
        lensCore.addDisposable(
            Disposables.fromAction(ReleaseAssetsAction(this))
        )
    }

    fun provideAsset(
        wrapper: LSCoreManagerWrapper,
        lensIdString: String,
        originString: String,
        type: RemoteAssetType
    ) {
        val lensId = LensId(lensIdString)
        val originValue = originString.toString()
        // A blank origin such as "  " becomes NoOrigin, so it shares a key with an empty origin.
        val origin: OriginType = if (TextChecks.isBlank(originValue)) {
            OriginType.NoOrigin
        } else {
            LensId(originValue)
        }
        val source = type.toRemoteAssetSource(null, null)

        // An excluded id returns without providing anything or emitting a status.
        if (lensId !in excludedAssetIds) {
            val key = AssetKey(id = lensId, origin = origin, source = source)
            // A response whose disposable is already disposed counts as missing.
            val asset = preparedAssets[key].takeIf { response ->
                response != null && !response.disposable.isDisposed()
            } ?: assetIdToPrepareRequests[key]?.let { request ->
                if (request.await(
                        prepareTimeout, assetPrepareTimeoutUnit
                    )
                ) {
                    // The map is read again after the wait and may still hold nothing.
                    preparedAssets[key]
                } else {
                    null
                }
            }

            // Null covers no request, a timed-out wait, or an empty map after the wait.
            if (asset == null) {
                statusSubject.onNext(FailedAsset(id = lensId, origin = origin))
            } else {
                // The uri must be Uri.Mixed.Content, or the cast throws before LoadedAsset is
                // sent.
                wrapper.provideRemoteAsset(
                    lensIdString,
                    originString,
                    (asset.uri as Uri.Mixed.Content).uri
                )
                statusSubject.onNext(LoadedAsset(id = lensId, origin = origin))
            }
        }
    }

    override fun emptyEvents(): Observable<AssetEvent> = EmptyObservable3.EMPTY
    override fun getDescriptorStream(): ValueConsumer<AssetDescriptor> = descriptorStream
    override fun getStatusSubject(): Observable<AssetStatus> = statusSubject
}
