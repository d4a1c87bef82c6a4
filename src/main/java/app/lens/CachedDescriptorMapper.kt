/*
 * Maps an asset descriptor to a marker wrapping one shared resolve-and-store stream. Markers are
 * cached in the preparer's prepareRequests map under a kind/revision/id key, so repeated requests
 * for one asset reuse it.
 */
package app.lens

internal class CachedDescriptorMapper<T : AssetDescriptor, R>(private val store: RemoteAssetPreparer) :
    ValueMapper<T, ExtensionMarker<R>> {
    override fun apply(descriptor: T): ExtensionMarker<R> {
        val key = AssetKey(descriptor.kind, descriptor.revision, descriptor.id)
        key.toString()
        var value = store.prepareRequests[key]
        if (value == null) {
            val r = store.coreResourceManager.resolveAsync(descriptor.uri as MixedContentUri)
            val tmp = StreamExtensionMarker(
                SingleFlatMapStream(r, ResponseStoreConsumer(this, descriptor, key)).replay().refCount()
            )
            value = tmp
            // If another marker was stored under the key first, putIfAbsent returns it, and that
            // marker is used instead of the new one.
            value = store.prepareRequests.putIfAbsent(key, value) ?: value
        }
        @Suppress("UNCHECKED_CAST")
        return value as ExtensionMarker<R>
    }
}
