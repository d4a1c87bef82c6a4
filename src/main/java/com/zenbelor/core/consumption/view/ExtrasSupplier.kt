/*
 * Supplies creation extras for a view model from an explicit producer, the owner's defaults, or an
 * empty set.
 */
package com.zenbelor.core.consumption.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class ExtrasSupplier(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A non-null producer result comes first; a null producer or result falls back to the
        // owner's default extras if it has them, else Empty.
        return extrasProducer?.invoke()
            ?: ownerDelegate.value.let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
