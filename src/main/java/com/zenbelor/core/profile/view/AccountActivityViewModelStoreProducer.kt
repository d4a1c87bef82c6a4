/*
 * Returns the given activity's ViewModelStore on each call, acting as a lazy store producer.
 */
package com.zenbelor.core.profile.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class AccountActivityViewModelStoreProducer(private val thisViewModels: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = thisViewModels.viewModelStore
}
