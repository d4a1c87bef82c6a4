/*
 * Supplies the ViewModelStore of whatever owner ownerProducer returns, calling the producer again
 * on each invocation.
 */
package com.zenbelor.recorder.core.ui.recorders

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class RecordFragmentViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
