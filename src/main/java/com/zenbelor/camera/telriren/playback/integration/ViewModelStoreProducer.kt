/*
 * Supplies the ViewModelStore of the owner that the wrapped producer returns.
 */
package com.zenbelor.camera.telriren.playback.integration

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
    /**
     * The owner is looked up again on each call rather than kept.
     */
    override fun invoke(): ViewModelStore =
        ownerProducer().viewModelStore
}
