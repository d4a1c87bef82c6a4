/*
 * Chooses the CreationExtras for building a view model from three sources in order: the optional
 * producer, the owner's defaults, then empty extras.
 */
package com.zenbelor.core.topic.creation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasSupplier(
    private val extrasProducer: Function0<*>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    /**
     * Produces the [CreationExtras], falling back to the owner's defaults or empty extras.
     */
    override fun invoke(): CreationExtras {
        // A missing producer or a null result falls through to the owner, which is read only then.
        // A non-null result that is not CreationExtras throws ClassCastException.
        val extrasPromise = extrasProducer?.invoke() as CreationExtras?

        return extrasPromise ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
