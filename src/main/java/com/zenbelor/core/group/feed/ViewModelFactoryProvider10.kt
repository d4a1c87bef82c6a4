/*
 * Selects a factory for a view model stored in a lazily obtained owner, taking the owner's own
 * default factory when it offers one.
 */
package com.zenbelor.core.group.feed

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class ViewModelFactoryProvider10(
  private val fragment: Fragment,
  private val ownerDelegate: Lazy<*>
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    val owner = ownerDelegate.value as ViewModelStoreOwner
    return if (owner is HasDefaultViewModelProviderFactory)
      // When the owner offers no factory, either by not implementing
      // HasDefaultViewModelProviderFactory or by returning null, the fragment's default factory is
      // returned.
      owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    else fragment.defaultViewModelProviderFactory
  }
}
