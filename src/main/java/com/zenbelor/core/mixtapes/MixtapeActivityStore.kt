/*
 * Returns the activity's own ViewModelStore on each invocation, scoping created ViewModels to it.
 */
package com.zenbelor.core.mixtapes

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MixtapeActivityStore(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
