/*
 * Supplies the activity's default ViewModel factory, reading it on each call rather than capturing
 * it at construction.
 */
package com.zenbelor.core.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class FactoryProvider1(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
