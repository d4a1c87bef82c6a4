/*
 * Supplies the ViewModel factory for a lazily resolved owner. It uses the owner's default factory
 * when the owner offers one, otherwise the fragment's own default factory.
 */
package com.zenbelor.core.consumption.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class CommentsFragmentDefaultFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy value here resolves the owner at call time, not when this producer is
        // built.
        val owner = ownerDelegate.value
        val default = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            null
        }

        return default ?: fragment.defaultViewModelProviderFactory
    }

}
