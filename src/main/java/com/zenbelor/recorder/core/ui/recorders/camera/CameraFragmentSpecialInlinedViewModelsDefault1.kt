/*
 * Produces a ViewModelStore by calling ownerProducer and casting its result to
 * ViewModelStoreOwner; any other result type throws ClassCastException.
 */
package com.zenbelor.recorder.core.ui.recorders.camera

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class CameraFragmentSpecialInlinedViewModelsDefault1(
    val ownerProducer: () -> Any
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
