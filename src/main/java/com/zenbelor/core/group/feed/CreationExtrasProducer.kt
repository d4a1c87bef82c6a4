/*
 * Supplies creation extras for building view models, preferring the explicit producer and reading
 * the lazy owner only when that producer is absent or returns null.
 */
package com.zenbelor.core.group.feed

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    // Falls back to the owner's default extras, or empty extras when the owner provides none
    override fun invoke() = extrasProducer?.invoke() ?: ownerDelegate.value.let {
        // Owners without a default factory have no default extras to offer.
        if (it is HasDefaultViewModelProviderFactory) {
            it.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
