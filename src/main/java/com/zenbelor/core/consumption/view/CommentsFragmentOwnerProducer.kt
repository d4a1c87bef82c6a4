/*
 * Casts whatever the wrapped producer returns to ViewModelStoreOwner; any other result throws
 * ClassCastException.
 */
package com.zenbelor.core.consumption.view

import androidx.lifecycle.ViewModelStoreOwner

internal class CommentsFragmentOwnerProducer(
    private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner

}
