/*
 * Resolves a ViewModelStore by asking the given producer for an owner and reading that owner's
 * store.
 */
package com.zenbelor.core.topic

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class LanguagePickerFragmentSpecialViewModelsDefault2(private val ownerProducer: () -> Any) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The cast throws ClassCastException if the producer returns something that is not a
        // ViewModelStoreOwner.
        val viewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
        return viewModelStore
    }
}
