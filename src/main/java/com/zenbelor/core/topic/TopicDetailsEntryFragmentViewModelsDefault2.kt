/*
 * Produces the ViewModelStore of the object the given producer returns; the cast throws
 * ClassCastException if that object is not a ViewModelStoreOwner.
 */
package com.zenbelor.core.topic

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/* synthetic access */
class TopicDetailsEntryFragmentViewModelsDefault2(private val ownerProducer: () -> Any) : () -> ViewModelStore
    {
  override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
