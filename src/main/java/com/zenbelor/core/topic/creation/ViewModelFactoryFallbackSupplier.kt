/*
 * Resolves a ViewModelProvider.Factory from a lazily obtained owner and uses the fragment's
 * default when the owner offers none.
 */
package com.zenbelor.core.topic.creation

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryFallbackSupplier(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    /**
     * Supplies the owner's [ViewModelProvider.Factory], falling back to the fragment's.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // The first call forces the lazy owner into existence; every later call sees that same
        // instance.
        val owner = ownerDelegate.value
        // The safe cast gives null for owners without a default factory, so the elvis picks the
        // fragment's factory instead.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
