/*
 * Picks the ViewModelProvider.Factory for a view model scoped to a lazily resolved owner,
 * preferring the owner's default factory.
 */
package com.zenbelor.core.topic.creation

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactorySupplier(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    /**
     * Supplies the owner's [ViewModelProvider.Factory], falling back to the fragment's.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value runs the lazy initializer on the first call; later calls reuse the same
        // owner.
        val owner = ownerDelegate.value
        // An owner that lacks a default factory, such as a bare ViewModelStoreOwner, falls back to
        // the fragment's factory.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
