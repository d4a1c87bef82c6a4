/*
 * Chooses the view model factory for a lazily resolved owner, falling back to the fragment's
 * default factory.
 */
package com.zenbelor.core.topic.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelProvider

import kotlin.Lazy

class OwnerFactorySupplier1(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // The as? cast gives null for an owner that is not a HasDefaultViewModelProviderFactory,
        // so the fragment's default factory is used. Reading ownerDelegate.value may create the
        // owner at this point.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
