/*
 * Turns an owner-producing function into one that yields that owner's ViewModelStore.
 */
package com.zenbelor.camera.telriren.capture.integration

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSupplier(
    private val ownerProducer: () -> Any?,
) : () -> ViewModelStore {
    /**
     * The unchecked cast throws if the producer returns null or a non-owner.
     */
    override fun invoke() = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
