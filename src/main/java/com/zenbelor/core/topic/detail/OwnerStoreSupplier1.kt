/*
 * Reads the ViewModelStore from an owner that is resolved lazily.
 */
package com.zenbelor.core.topic.detail

import androidx.lifecycle.ViewModelStore

import kotlin.Lazy

import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreSupplier1(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // The first access to value runs the Lazy's initializer, and later calls reuse that owner.
        return ownerDelegate.value.viewModelStore
    }
}
