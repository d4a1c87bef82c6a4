/*
 * Returns the ViewModelStore of a lazily resolved owner; the first read of the lazy value resolves
 * that owner.
 */
package com.zenbelor.core.group.feed

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
