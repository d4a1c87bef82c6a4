/*
 * Returns the given activity's ViewModelStore each time it is invoked, so the store is looked up
 * only when needed.
 */
package com.zenbelor.core.group

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

class GroupCreationActivityViewModelStore(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return this.activity.viewModelStore
    }
}
