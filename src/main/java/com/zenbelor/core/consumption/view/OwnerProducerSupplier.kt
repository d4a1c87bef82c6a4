/*
 * Calls the wrapped owner producer again on each invocation, so the owner is not cached here.
 */
package com.zenbelor.core.consumption.view

import androidx.lifecycle.ViewModelStoreOwner

private class OwnerProducerSupplier(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
