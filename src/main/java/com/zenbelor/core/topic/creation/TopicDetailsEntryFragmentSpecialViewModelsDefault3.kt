/*
 * Supplies the ViewModelStore of a lazily resolved owner; reading the Lazy's value on each invoke
 * resolves the owner on first use.
 */
package com.zenbelor.core.topic.creation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class TopicDetailsEntryFragmentSpecialViewModelsDefault3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
