/*
 * Chooses the ViewModelProvider.Factory for a view model whose store comes from a lazily resolved
 * owner, preferring that owner's default factory and otherwise using the fragment's.
 */
package com.zenbelor.core.group.feed

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class ViewModelFactoryProvider5(
  private val fragment: Fragment,
  private val ownerDelegate: Lazy<*>
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    val owner = ownerDelegate.value as ViewModelStoreOwner
    return if (owner is HasDefaultViewModelProviderFactory)
      // If the owner's factory comes back null, the fragment's factory is used, the same result as
      // for owners lacking the interface.
      owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    else fragment.defaultViewModelProviderFactory
  }
}
