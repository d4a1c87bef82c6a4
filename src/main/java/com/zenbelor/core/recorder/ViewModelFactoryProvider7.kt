/*
 * A deferred provider for the given activity's default ViewModelProvider.Factory. The property is
 * read on each invoke, not captured when the provider is built.
 */
package com.zenbelor.core.recorder

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ViewModelFactoryProvider7(
    private val `$this_viewModels`: ComponentActivity,
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = `$this_viewModels`.defaultViewModelProviderFactory
}
