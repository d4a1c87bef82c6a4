/*
 * Producer that returns the activity's default ViewModelProvider.Factory, fetched anew from the
 * activity on each call.
 */
package com.zenbelor.core.settings.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * The factory is read on every invocation rather than cached here.
 */
class SettingsActivitySpecialViewModels1(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        var factory = activity.getDefaultViewModelProviderFactory()
        return factory
    }
}
