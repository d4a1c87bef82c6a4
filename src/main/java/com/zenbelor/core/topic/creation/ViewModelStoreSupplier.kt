/*
 * Supplies the store of a lazily resolved owner; the first call runs the lazy initializer, and
 * later calls reuse that owner.
 */
package com.zenbelor.core.topic.creation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSupplier(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    /**
     * Supplies the owner's [ViewModelStore].
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
