/*
 * Turns an untyped producer into a ViewModelStoreOwner supplier by casting whatever it returns.
 */
package com.zenbelor.core.topic.creation

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerSupplier(
    private val ownerProducer: Function0<*>
) : Function0<ViewModelStoreOwner> {
    /**
     * Throws ClassCastException if the producer returns anything else, including null.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
