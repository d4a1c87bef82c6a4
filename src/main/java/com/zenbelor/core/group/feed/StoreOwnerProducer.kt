/*
 * Adapts an untyped producer into a ViewModelStoreOwner producer; a null or non-owner result makes
 * the cast throw.
 */
package com.zenbelor.core.group.feed

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProducer(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer.invoke() as ViewModelStoreOwner
}
