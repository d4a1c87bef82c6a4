/*
 * Produces CreationExtras for building a ViewModel. A non-null result from the caller's producer
 * wins. Otherwise the lazily resolved owner's default extras are used when it offers a default
 * factory.
 */
package com.zenbelor.core.topic.creation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class TopicDetailsEntryFragmentSpecialViewModelsDefault4(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: run {
            val owner = ownerDelegate.value
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                // Owners without a default factory contribute no extras.
                CreationExtras.Empty
            }
        }
    }
}
