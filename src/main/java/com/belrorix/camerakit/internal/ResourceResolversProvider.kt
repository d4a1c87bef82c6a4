/*
 * Returns the cache's resource resolver, replacing a LazyUninitialized placeholder with a
 * CompositeResourceResolver over cache.resourceResolvers() on the first request.
 */
package com.belrorix.camerakit.internal

import app.lens.CompositeResourceResolver
import app.lens.LazyUninitialized
import app.lens.LensCache
import app.lens.Producer
import app.lens.ResourceResolver
import app.lens.ScopedProvider
import app.lens.ValueProvider4

internal class ResourceResolversProvider(
    private val holderProvider: ValueProvider4
) : LambdaBase(0), Producer<Any> {

    // Lazily creates the composite resolver once, guarded by double-checked locking.
    override fun produce(): Any {
        val cache = holderProvider.get() as LensCache
        var resolver = cache.resourceResolver
        if (resolver is LazyUninitialized) {
            // Locks the placeholder itself and rereads the field, so a thread that waited here
            // returns the composite another thread stored instead of building a second one.
            resolver = synchronized(resolver) {
                var current = cache.resourceResolver
                if (current is LazyUninitialized) {
                    val resourceResolvers = cache.resourceResolvers()
                    val composite = CompositeResourceResolver(*resourceResolvers.toTypedArray())
                    cache.resourceResolver = ScopedProvider.checkReentrant(cache.resourceResolver, composite)
                    current = composite
                }
                current
            }
        }
        // A resolver that was already stored is returned as is, cast to ResourceResolver.
        return resolver as ResourceResolver
    }
}
