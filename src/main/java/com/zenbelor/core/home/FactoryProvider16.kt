/*
 * Provides the activity's default ViewModel factory, read from the activity at call time instead
 * of cached.
 */
package com.zenbelor.core.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class FactoryProvider16(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
