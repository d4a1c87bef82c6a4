/*
 * Wraps an owner producer so that it can be passed where a function is expected.
 */
package com.zenbelor.core.topic.detail

import androidx.lifecycle.ViewModelStoreOwner

class StoreProducer1(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        // Each call re-runs ownerProducer, because nothing is cached here.
        return ownerProducer()
    }
}
