/*
 * Returns the activity's ViewModelStore on each invocation, so any ViewModel created with it is
 * scoped to that activity.
 */
package com.zenbelor.core.help

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SupportActivityStore(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
