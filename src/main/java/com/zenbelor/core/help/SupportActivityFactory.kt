/*
 * Supplies the activity's default ViewModel factory, read afresh each time the function is
 * invoked.
 */
package com.zenbelor.core.help

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class SupportActivityFactory(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
