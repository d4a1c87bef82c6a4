/*
 * Calls ownerProducer on each invocation and casts the result to ViewModelStoreOwner, so a null or
 * non-owner result throws.
 */
package com.zenbelor.core.group.feed

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelOwnerProvider2(
  private val ownerProducer: () -> Any?
) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
  override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
