/*
 * Forwards each call to ownerProducer so that it can be used as a function value.
 */
package com.zenbelor.core.topic.detail

import androidx.lifecycle.ViewModelStoreOwner

class StoreProducer2(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        // No result is cached, so the producer runs again on each call.
        return ownerProducer()
    }
}
