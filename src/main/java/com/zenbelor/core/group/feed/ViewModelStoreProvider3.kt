/*
 * Reads the store from a lazily resolved owner: the first invocation forces ownerDelegate to
 * initialize, and later calls reuse that same owner.
 */
package com.zenbelor.core.group.feed

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class ViewModelStoreProvider3(
  private val ownerDelegate: Lazy<*>
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
  override fun invoke(): ViewModelStore = (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
}
