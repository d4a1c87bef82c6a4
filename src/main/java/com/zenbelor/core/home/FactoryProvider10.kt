/*
 * Returns the activity's default ViewModel factory, looked up when invoked rather than stored when
 * built.
 */
package com.zenbelor.core.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class FactoryProvider10(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
