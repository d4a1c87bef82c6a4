/*
 * Picks the CreationExtras for building a view model, where a caller-supplied producer wins, then
 * the owner's defaults, then an empty set.
 */
package com.zenbelor.core.group.feed

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class ViewModelExtrasProvider4(
  private val extrasProducer: (() -> Any?)?,
  private val ownerDelegate: Lazy<*>
) : Lambda<CreationExtras>(0), () -> CreationExtras {
  override fun invoke(): CreationExtras {
    // The owner delegate is resolved only when this yields null, so a supplied producer never
    // forces the lazy owner.
    var extras = extrasProducer?.invoke() as CreationExtras?
    if (extras == null) {
      val owner = ownerDelegate.value as ViewModelStoreOwner
      // Owners that do not implement HasDefaultViewModelProviderFactory expose no default extras,
      // so CreationExtras.Empty is the last fallback.
      extras = if (owner is HasDefaultViewModelProviderFactory) {
        owner.defaultViewModelCreationExtras
      } else {
        CreationExtras.Empty
      }
    }
    return extras
  }
}
