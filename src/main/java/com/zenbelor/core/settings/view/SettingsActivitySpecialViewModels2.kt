/*
 * Producer that returns the activity's own ViewModelStore, which scopes view models to that
 * activity.
 */
package com.zenbelor.core.settings.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SettingsActivitySpecialViewModels2(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The store is read from the activity on every invocation.
        var viewModelStore = activity.getViewModelStore()
        return viewModelStore
    }
}
