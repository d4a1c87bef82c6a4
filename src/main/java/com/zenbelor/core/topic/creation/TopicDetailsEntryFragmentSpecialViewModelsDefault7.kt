/*
 * Returns whatever the wrapped producer yields on each call, passing the ViewModelStoreOwner
 * lookup through unchanged.
 */
package com.zenbelor.core.topic.creation

import androidx.lifecycle.ViewModelStoreOwner

class TopicDetailsEntryFragmentSpecialViewModelsDefault7(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
