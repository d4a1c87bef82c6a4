/*
 * Turns a cache lookup into a Maybe source: the entry is read under the map's lock, its opener
 * released, and the entry delivered only while the emitter's state is not z18.DISPOSED.
 */
package app.lens

import com.belrorix.camerakit.internal.na8
import com.belrorix.camerakit.internal.z18
import java.util.Objects

/**
 * Emits the [ResourceEntry] cached under [key], or completes when nothing is cached or its opener is closed.
 */
class ResourceEmitter<T>(
    val cache: ResourceCache,
    val key: ContentUri
) : MaybeOnSubscribe<ResourceEntry> {
    override fun subscribe(emitter: MaybeEmitter<ResourceEntry>) {
        // Locks on the map itself, so the read pairs with any code locking the same map; the lock
        // is dropped before release and delivery.
        val cachedResource = synchronized(cache.entries) {
            Objects.toString(key)
            cache.entries[key]
        }
        if (cachedResource != null) {
            (cachedResource.opener as RestorableResourceOpener).release()
            val created = emitter as na8<ResourceEntry>
            if (!created.o()) {
                if (cachedResource.opener.isClosed) {
                    created.a()
                } else {
                    val current = created.get()
                    if (current !== z18.DISPOSED) {
                        // The swap sets z18.DISPOSED before delivery, so a later pass skips it;
                        // finally disposes the swapped-out value even if delivery throws.
                        val previous = created.getAndSet(z18.DISPOSED) as Disposable?
                        if (previous as Any? !== z18.DISPOSED) {
                            try {
                                created.l.b(cachedResource)
                            } finally {
                                previous?.dispose()
                            }
                        }
                    }
                }
            }
        } else {
            val created = emitter as na8<ResourceEntry>
            if (!created.o()) {
                created.a()
            }
        }
    }
}
