/*
 * Returns the ViewModelStore of whichever owner the producer gives, calling the producer again on
 * each invoke.
 */
package com.zenbelor.core.topic

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

public class TopicSettingsFragmentViewModelsDefault2(ownerProducer: Function0<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    private val ownerProducer: Function0<ViewModelStoreOwner> = ownerProducer

    override fun invoke(): ViewModelStore {
        return ownerProducer.invoke().viewModelStore
    }
}
