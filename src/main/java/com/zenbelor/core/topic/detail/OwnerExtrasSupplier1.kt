/*
 * Resolves CreationExtras for a view model whose owner comes from a Lazy.
 */
package com.zenbelor.core.topic.detail

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

class OwnerExtrasSupplier1(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The fallback runs in three steps: a non-null extrasProducer value, then the owner's
        // default extras if it implements HasDefaultViewModelProviderFactory, then
        // CreationExtras.Empty. For example, a null producer with an owner that lacks that
        // interface gives Empty.
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
